/*
 * Extends the purchase trial head entity with three nested parts (item rows, attachments and the
 * conclusion record), so one object carries a whole trial form. @Valid on the items and the record
 * cascades validation into them, and @SrmObjGroupMsg groups their messages under a title and key.
 * The attachment list has no @Valid, so it is not validated. Accessors only store and return the
 * references.
 */
package com.selbelor.modules.trial.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;

import java.util.List;

import javax.validation.Valid;

/**
 * @Description: 采购方试制管理表
 */
public class PurchaseTrialProductionHeadVO extends PurchaseTrialProductionHead {
	
	/**
	 * Fixed serial version for this subclass of the serializable head entity.
	 */
	private static final long serialVersionUID = 1L;
	
	@Valid
    @SrmObjGroupMsg(templateGroupName = "行信息", templateGroupI18Key = "i18n_field_cVH_209b1fa", templateGroupCode = "purchaseTrialProductionItemList")
	private List<PurchaseTrialProductionItem> purchaseTrialProductionItemList;

	private List<PurchaseAttachmentDTO> purchaseAttachmentList;

	@Valid
    @SrmObjGroupMsg(templateGroupName = "试制结论", templateGroupI18Key = "i18n_field_KRyV_40d4ec08")
    private PurchaseTrialProductionHeadRecordVO purchaseTrialProductionRecord;

	public void setPurchaseTrialProductionItemList(final List<PurchaseTrialProductionItem> purchaseTrialProductionItemList) {
		this.purchaseTrialProductionItemList = purchaseTrialProductionItemList;
	}

	public void setPurchaseAttachmentList(final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		this.purchaseAttachmentList = purchaseAttachmentList;
	}

	public void setPurchaseTrialProductionRecord(final PurchaseTrialProductionHeadRecordVO purchaseTrialProductionRecord) {
		this.purchaseTrialProductionRecord = purchaseTrialProductionRecord;
	}

	public List<PurchaseTrialProductionItem> getPurchaseTrialProductionItemList() {
		return this.purchaseTrialProductionItemList;
	}

	public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
		return this.purchaseAttachmentList;
	}

	public PurchaseTrialProductionHeadRecordVO getPurchaseTrialProductionRecord() {
		return this.purchaseTrialProductionRecord;
	}

	public PurchaseTrialProductionHeadVO() {
	}

	/**
	 * Sets only the three nested parts; every inherited head field keeps its default.
	 */
	public PurchaseTrialProductionHeadVO(final List<PurchaseTrialProductionItem> purchaseTrialProductionItemList, final List<PurchaseAttachmentDTO> purchaseAttachmentList, final PurchaseTrialProductionHeadRecordVO purchaseTrialProductionRecord) {
		this.purchaseTrialProductionItemList = purchaseTrialProductionItemList;
		this.purchaseAttachmentList = purchaseAttachmentList;
		this.purchaseTrialProductionRecord = purchaseTrialProductionRecord;
	}

	/**
	 * Builds the text from the head's toString followed by the three nested parts.
	 */
	@Override
	public String toString() {
		return "PurchaseTrialProductionHeadVO(super=" + super.toString() + ", purchaseTrialProductionItemList=" + this.getPurchaseTrialProductionItemList() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ", purchaseTrialProductionRecord=" + this.getPurchaseTrialProductionRecord() + ")";
	}
}
