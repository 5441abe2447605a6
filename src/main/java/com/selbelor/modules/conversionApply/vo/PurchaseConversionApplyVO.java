/*
 * Extends the staff conversion-application entity with a list of attachments so both travel
 * together in one object. It adds no behaviour beyond holding that list and printing it along with
 * the parent's fields.
 */
package com.selbelor.modules.conversionApply.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.conversionApply.entity.PurchaseConversionApply;

import java.util.List;

/**
 * 采购员工转正申请表
 */
public class PurchaseConversionApplyVO extends PurchaseConversionApply {
	
	private static final long serialVersionUID = 1L;

	/**附件上传*/
	private List<PurchaseAttachment> purchaseAttachmentList;

	/**
	 * 设置 附件上传
	 */
	public void setPurchaseAttachmentList(final List<PurchaseAttachment> purchaseAttachmentList) {
		this.purchaseAttachmentList = purchaseAttachmentList;
	}

	/**
	 * 获取 附件上传
	 */
	public List<PurchaseAttachment> getPurchaseAttachmentList() {
		return this.purchaseAttachmentList;
	}

	public PurchaseConversionApplyVO() {

	}

	/**
	 * Stores the given list reference as is; the inherited entity fields stay at their defaults.
	 */
	public PurchaseConversionApplyVO(final List<PurchaseAttachment> purchaseAttachmentList) {
		this.purchaseAttachmentList = purchaseAttachmentList;
	}

	@Override
	public String toString() {
		return "PurchaseConversionApplyVO(super=" + super.toString() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ")";
	}
}
