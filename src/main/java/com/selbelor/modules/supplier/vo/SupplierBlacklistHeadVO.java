/*
 * Joins the blacklist record head entity with its range item rows and purchase attachments.
 * Neither list has a default value, so both getters return null until a setter or the two-argument
 * constructor assigns them.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierBlacklistHead;
import com.selbelor.modules.supplier.entity.SupplierBlacklistStrategyRangeItem;

import java.util.List;

/**
 * @Description: 黑名单记录
 */

public class SupplierBlacklistHeadVO extends SupplierBlacklistHead {
	/**
	 * The serial version is fixed for this subclass's serialized form.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 黑名单记录子表-范围
	 */
    private List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList;
	/**
	 * 附件
	 */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    /**
     * Stores the caller's list reference as is, so later changes to that list show through the
     * getter.
     */
    public void setSupplierBlacklistStrategyRangeItemList(final List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList) {
        this.supplierBlacklistStrategyRangeItemList = supplierBlacklistStrategyRangeItemList;
    }

    public void setPurchaseAttachmentList(final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    public List<SupplierBlacklistStrategyRangeItem> getSupplierBlacklistStrategyRangeItemList() {
        return this.supplierBlacklistStrategyRangeItemList;
    }

    public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
        return this.purchaseAttachmentList;
    }

    public SupplierBlacklistHeadVO() {
    }

    /**
     * Assigns both lists as given, range items first and attachments second; no inherited head
     * field is set.
     */
    public SupplierBlacklistHeadVO(final List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList, final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.supplierBlacklistStrategyRangeItemList = supplierBlacklistStrategyRangeItemList;
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    @Override
    public String toString() {
        // The output nests the parent's toString under super= before the two lists.
        return "SupplierBlacklistHeadVO(super=" + super.toString() + ", supplierBlacklistStrategyRangeItemList=" + this.getSupplierBlacklistStrategyRangeItemList() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ")";
    }
}
