/*
 * Extends the delivery form head entity with its item lines and uploaded attachments, so one
 * object can carry a whole form. The hand-written accessors store and return the list references
 * exactly as given, without copying them.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormHead;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormItem;

import java.util.List;

import lombok.ToString;

/**
 * callSuper makes toString include the superclass's toString output alongside these two lists.
 */
@ToString(callSuper = true)
public class SupplierDeliveryFormHeadVO extends SupplierDeliveryFormHead {

    private static final long serialVersionUID = 1L;

    /**
     * 随货单明细
     */
    private List<SupplierDeliveryFormItem> supplierDeliveryFormItemList;

    /**
     * 上传附件
     */

    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    public void setSupplierDeliveryFormItemList(List<SupplierDeliveryFormItem> supplierDeliveryFormItemList) {
        this.supplierDeliveryFormItemList = supplierDeliveryFormItemList;
    }

    public void setPurchaseAttachmentList(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    public List<SupplierDeliveryFormItem> getSupplierDeliveryFormItemList() {
        return this.supplierDeliveryFormItemList;
    }

    public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
        return this.purchaseAttachmentList;
    }

    public SupplierDeliveryFormHeadVO() {
    }

    /**
     * Sets only the two lists, so inherited head fields keep their defaults and must be set
     * separately.
     */
    public SupplierDeliveryFormHeadVO(List<SupplierDeliveryFormItem> supplierDeliveryFormItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.supplierDeliveryFormItemList = supplierDeliveryFormItemList;
        this.purchaseAttachmentList = purchaseAttachmentList;
    }
}
