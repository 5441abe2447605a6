/*
 * Carries a purchase-side quality check head together with its line items and head attachments, so
 * the whole document can be bound, validated and passed on as one object. Head fields are
 * inherited from PurchaseQualityCheckHead, and this class adds only the two lists, their
 * accessors, two constructors and a toString. Neither list is initialized, so both stay null until
 * a setter or the list constructor assigns them.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;

import java.util.List;

import javax.validation.Valid;

/**
	* 采购方质检单头表
*/
public class PurchaseQualityCheckHeadVO extends PurchaseQualityCheckHead{

private static final long serialVersionUID = 1L;

	/**质检单行*/
  @Valid
  @SrmObjGroupMsg(templateGroupName = "行信息",templateGroupI18Key = "i18n_field_cVH_209b1fa")
	private List<PurchaseQualityCheckItem> purchaseQualityCheckItemList;
	
	/**质检单头表附件*/
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	

	public void setPurchaseQualityCheckItemList(List<PurchaseQualityCheckItem> purchaseQualityCheckItemList) {
		this.purchaseQualityCheckItemList = purchaseQualityCheckItemList;
	}
	
	public void setPurchaseAttachmentList(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		this.purchaseAttachmentList = purchaseAttachmentList;
	}

	public List<PurchaseQualityCheckItem> getPurchaseQualityCheckItemList() {
		return purchaseQualityCheckItemList;
	}
	
	public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
		return purchaseAttachmentList;
	}
	
	public PurchaseQualityCheckHeadVO() {
		super();
		
	}
	
	/**
	 * Stores both lists by reference as given, with no null checks; the head fields keep whatever
	 * the superclass constructor leaves.
	 */
	public PurchaseQualityCheckHeadVO(List<PurchaseQualityCheckItem> purchaseQualityCheckItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		super();
		this.purchaseQualityCheckItemList = purchaseQualityCheckItemList;
		this.purchaseAttachmentList = purchaseAttachmentList;
	}
	
    @Override
    public String toString() {
        // Builds the text through the getters, so each list shows through its own toString, or as
        // null when unset.
        return "PurchaseQualityCheckHeadVO(super=" + super.toString() + ", purchaseQualityCheckItemList=" + this.getPurchaseQualityCheckItemList() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ")";
    }
	
}
