/*
 * Carries a sale-side quality check head with its line items and attachments, adding to
 * SaleQualityCheckHead only these two lists, their accessors, two constructors and a toString. The
 * line list is named purchaseQualityCheckItemList while holding SaleQualityCheckItem objects, and
 * its accessors keep that name.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
	* 销售方质检单头表
*/
public class SaleQualityCheckHeadVO extends SaleQualityCheckHead{

private static final long serialVersionUID = 1L;

	/**质检单行*/
	@Valid
	private List<SaleQualityCheckItem> purchaseQualityCheckItemList;
	
	/**质检单头表附件*/
	private List<SaleAttachmentDTO> saleAttachmentList =new ArrayList<>();
	

	public void setPurchaseQualityCheckItemList(List<SaleQualityCheckItem> purchaseQualityCheckItemList) {
		this.purchaseQualityCheckItemList = purchaseQualityCheckItemList;
	}
	
	public void setSaleAttachmentList(List<SaleAttachmentDTO> saleAttachmentList) {
		this.saleAttachmentList = saleAttachmentList;
	}

	public List<SaleQualityCheckItem> getPurchaseQualityCheckItemList() {
		return purchaseQualityCheckItemList;
	}
	
	public List<SaleAttachmentDTO> getSaleAttachmentList() {
		return saleAttachmentList;
	}
	
	public SaleQualityCheckHeadVO() {
		super();
		
	}
	
	/**
	 * Replaces the empty default attachment list with the argument. Passing null here leaves
	 * saleAttachmentList null, while the no-argument constructor keeps an empty list.
	 */
	public SaleQualityCheckHeadVO(List<SaleQualityCheckItem> purchaseQualityCheckItemList,List<SaleAttachmentDTO> saleAttachmentList) {
		super();
		this.purchaseQualityCheckItemList = purchaseQualityCheckItemList;
		this.saleAttachmentList = saleAttachmentList;
	}
	
    @Override
    public String toString() {
        return "SaleQualityCheckHeadVO(super=" + super.toString() + ", purchaseQualityCheckItemList=" + this.getPurchaseQualityCheckItemList() + ", saleAttachmentList=" + this.getSaleAttachmentList() + ")";
    }
	
}
