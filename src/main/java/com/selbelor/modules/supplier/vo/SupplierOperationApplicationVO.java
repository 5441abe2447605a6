/*
 * Extends the supplier operation application entity with a list of purchase attachment DTOs, so
 * one object carries the application's own fields together with its attachments.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierOperationApplication;

import java.util.List;

/**
 * @Description: 供应商操作申请单VO
 */
public class SupplierOperationApplicationVO extends SupplierOperationApplication {

    private static final long serialVersionUID = 1L;

    /**
     * 附件列表
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    public void setPurchaseAttachmentList(final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to that list show up in
     * this object.
     */
    public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
        return purchaseAttachmentList;
    }

    public SupplierOperationApplicationVO() {
    }

    /**
     * Sets only the attachment list; every inherited field keeps whatever the parent's no-arg
     * constructor leaves in it.
     */
    public SupplierOperationApplicationVO(final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    @Override
    public String toString() {
        return "SupplierOperationApplicationVO(super=" + super.toString() + ", purchaseAttachmentList=" + getPurchaseAttachmentList() + ")";
    }
}
