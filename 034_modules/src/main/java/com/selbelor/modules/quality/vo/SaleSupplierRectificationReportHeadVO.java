/*
 * Carries a sale-side supplier rectification report head with its report lines and attachments,
 * extending SaleSupplierRectificationReportHead with just these two lists, their accessors, two
 * constructors and a toString. Unlike the purchase-side report object, it has no review team list.
 * @Valid on the line list makes Bean Validation check every report line when the head is
 * validated; attachments are not cascaded. Both lists start as null.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;

import java.util.List;

import javax.validation.Valid;

/**
	* 供应商整改报告头表
*/
public class SaleSupplierRectificationReportHeadVO extends SaleSupplierRectificationReportHead{

private static final long serialVersionUID = 1L;

	/**供应商整改报告行*/
	@Valid
  	@SrmObjGroupMsg(templateGroupName = "供应商整改行信息",templateGroupI18Key = "i18n_title_supplierAllChageLineInfo")
	private List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList;
	/**供应商整改报告头表附件*/
	private List<SaleAttachmentDTO> saleAttachmentList;

	public void setSaleSupplierRectificationReportItemList(List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList) {
		this.saleSupplierRectificationReportItemList = saleSupplierRectificationReportItemList;
	}
	
	public void setSaleAttachmentList(List<SaleAttachmentDTO> saleAttachmentList) {
		this.saleAttachmentList = saleAttachmentList;
	}

	public List<SaleSupplierRectificationReportItem> getSaleSupplierRectificationReportItemList() {
		return saleSupplierRectificationReportItemList;
	}
	
	public List<SaleAttachmentDTO> getSaleAttachmentList() {
		return saleAttachmentList;
	}
	
	public SaleSupplierRectificationReportHeadVO() {
		super();
	}
	
	/**
	 * Stores both lists by reference as given. Null is accepted and then shows as null in the
	 * getters and in toString.
	 */
	public SaleSupplierRectificationReportHeadVO(List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList, List<SaleAttachmentDTO> saleAttachmentList) {
		super();
		this.saleSupplierRectificationReportItemList = saleSupplierRectificationReportItemList;
		this.saleAttachmentList = saleAttachmentList;
	}
	
    @Override
    public String toString() {
        // Superclass text comes first, then the lines and the attachments, read through their
        // getters.
        return "SaleSupplierRectificationReportHeadVO(super=" + super.toString() + ", saleSupplierRectificationReportItemList=" + this.getSaleSupplierRectificationReportItemList() + ", saleAttachmentList=" + this.getSaleAttachmentList() + ")";
    }
	
}
