/*
 * Carries a purchase-side supplier capacity head together with its line items, so both travel as
 * one object; the @Valid list makes Bean Validation check each item whenever the head itself is
 * validated.
 */
package com.selbelor.modules.supplierCapacity.vo;

import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityItem;

import java.util.List;

import javax.validation.Valid;

/**
 * @Description: 供应商产能信息登记附加实体
 */
public class PurchaseSupplierCapacityHeadVO extends PurchaseSupplierCapacityHead {

    private static final long serialVersionUID = 1;

    /*供应商产能行信息子表*/
    @Valid
    private List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList;

    public void setPurchaseSupplierCapacityItemList(List<PurchaseSupplierCapacityItem> vals) {
        this.purchaseSupplierCapacityItemList = vals;
    }
    public List<PurchaseSupplierCapacityItem> getPurchaseSupplierCapacityItemList() {
        return purchaseSupplierCapacityItemList;
    }

    /**
     * The no-arg constructor leaves the item list null.
     */
    public PurchaseSupplierCapacityHeadVO() {
    }
    public PurchaseSupplierCapacityHeadVO(List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList) {
        this.purchaseSupplierCapacityItemList = purchaseSupplierCapacityItemList;
    }

    @Override
    public String toString() {
        // Appends the item list to the parent's string form, so printing a head also prints every
        // line item it holds.
        return "PurchaseSupplierCapacityHeadVO(super=" + super.toString() + ", purchaseSupplierCapacityItemList=" + getPurchaseSupplierCapacityItemList() + ")";
    }
}
