/*
 * Resignation application view that carries the application's entity fields plus its attachment
 * list, and shows both in its string form.
 */
package com.selbelor.modules.resignationApply.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.resignationApply.entity.PurchaseResignationApply;

import java.util.List;

public class PurchaseResignationApplyVO extends PurchaseResignationApply {

    private static final long serialVersionUID = 1L;

    /**
     *附件
     */
    private List<PurchaseAttachment> purchaseAttachmentList;

    public void setPurchaseAttachmentList(final List<PurchaseAttachment> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    public List<PurchaseAttachment> getPurchaseAttachmentList() {
        return purchaseAttachmentList;
    }

    public PurchaseResignationApplyVO() {
    }

    /**
     * Sets only the attachments; the inherited entity fields keep their default values.
     */
    public PurchaseResignationApplyVO(final List<PurchaseAttachment> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    @Override
    public String toString() {
        // Includes the entity's own toString, so logs show both the inherited fields and the
        // attachments.
        return "PurchaseResignationApplyVO(super=" + super.toString() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ")";
    }
}
