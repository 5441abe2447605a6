/*
 * Carries a purchase-side supplier rectification report head together with three child lists:
 * report lines, the review team and head attachments. Head fields are inherited from
 * PurchaseSupplierRectificationReportHead, and this class adds only the lists, their accessors,
 * two constructors and a toString. @Valid on the line list and on the review team list makes Bean
 * Validation descend into each element when the head is validated. The attachments get no cascaded
 * check. All three lists start as null.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;

import java.util.List;

import javax.validation.Valid;

/**
	* 供应商整改报告头表
*/
public class PurchaseSupplierRectificationReportHeadVO extends PurchaseSupplierRectificationReportHead{

private static final long serialVersionUID = 1L;

	/**供应商整改报告行*/
  @Valid
  @SrmObjGroupMsg(templateGroupName = "供应商整改行信息",templateGroupI18Key = "i18n_title_supplierAllChageLineInfo")
	private List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList;
	/**复审团队*/
	@Valid
  	private List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList;
	/**供应商整改报告头表附件*/
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	

	public void setPurchaseSupplierRectificationReportItemList(List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList) {
		this.purchaseSupplierRectificationReportItemList = purchaseSupplierRectificationReportItemList;
	}
	
	public void setPurchaseRetificationReviewTeamList(List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList) {
		this.purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamList;
	}
	
	public void setPurchaseAttachmentList(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		this.purchaseAttachmentList = purchaseAttachmentList;
	}

	public List<PurchaseSupplierRectificationReportItem> getPurchaseSupplierRectificationReportItemList() {
		return purchaseSupplierRectificationReportItemList;
	}
	
	public List<PurchaseRetificationReviewTeam> getPurchaseRetificationReviewTeamList() {
		return purchaseRetificationReviewTeamList;
	}
	
	public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
		return purchaseAttachmentList;
	}
	
	public PurchaseSupplierRectificationReportHeadVO() {
		super();
	}
	
	/**
	 * Assigns the three lists in the order lines, review team, attachments. Passing two of them in
	 * swapped positions fails to compile because their element types differ. Any of them may be
	 * null and is stored as given.
	 */
	public PurchaseSupplierRectificationReportHeadVO(List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList,
                                                     List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList,
                                                     List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		super();
		this.purchaseSupplierRectificationReportItemList = purchaseSupplierRectificationReportItemList;
		this.purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamList;
		this.purchaseAttachmentList = purchaseAttachmentList;
	}
	
    @Override
    public String toString() {
        // Lists the superclass text first, then the three lists in declaration order, each read
        // through its getter.
        return "PurchaseSupplierRectificationReportHeadVO(super=" + super.toString() + ", purchaseSupplierRectificationReportItemList=" + this.getPurchaseSupplierRectificationReportItemList() + ", purchaseRetificationReviewTeamList=" + this.getPurchaseRetificationReviewTeamList() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ")";
    }
	
}
