/*
 * Sale-side counterpart of the purchase capacity VO: it wraps a sale supplier capacity head with
 * its sale line items, and the @Valid list cascades validation into each item.
 */
package com.selbelor.modules.supplierCapacity.vo;

import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityItem;

import java.util.List;

import javax.validation.Valid;

/**
 * @Description: 供应商产能信息登记附加实体
 */
public class SaleSupplierCapacityHeadVO extends SaleSupplierCapacityHead {

    private static final long serialVersionUID = 1;

    /*供应商产能行信息子表*/
    @Valid
    private List<SaleSupplierCapacityItem> purchaseSupplierCapacityItemList;

    /**
     * The accessor pair keeps the purchase-prefixed property name even though the element type is
     * SaleSupplierCapacityItem, so callers reach the sale items through these names.
     */
    public void setPurchaseSupplierCapacityItemList(List<SaleSupplierCapacityItem> vals) {
        this.purchaseSupplierCapacityItemList = vals;
    }
    public List<SaleSupplierCapacityItem> getPurchaseSupplierCapacityItemList() {
        return purchaseSupplierCapacityItemList;
    }

    /**
     * The no-arg constructor leaves the list null; the other constructor sets only the list and
     * none of the inherited head fields.
     */
    public SaleSupplierCapacityHeadVO() {
    }
    public SaleSupplierCapacityHeadVO(List<SaleSupplierCapacityItem> purchaseSupplierCapacityItemList) {
        this.purchaseSupplierCapacityItemList = purchaseSupplierCapacityItemList;
    }

    @Override
    public String toString() {
        return "SaleSupplierCapacityHeadVO(super=" + super.toString() + ", purchaseSupplierCapacityItemList=" + getPurchaseSupplierCapacityItemList() + ")";
    }
}
