/*
 * Pairs a supplier group with its item rows. The item list has no initial value, so it stays null
 * until the setter or the one-argument constructor fills it, and callers iterating it must guard
 * against null. toString prints the parent fields first, then the items.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.SupplierGroup;
import com.selbelor.modules.system.entity.SupplierGroupItem;

import java.util.List;

/**
 * @Description: 供应商分组VO
 */
public class SupplierGroupVO extends SupplierGroup {
    private static final long serialVersionUID = 1L;

    private List<SupplierGroupItem> supplierGroupItemList;

    public void setSupplierGroupItemList(List<SupplierGroupItem> supplierGroupItemList) {
        this.supplierGroupItemList = supplierGroupItemList;
    }

    public List<SupplierGroupItem> getSupplierGroupItemList() {
        return supplierGroupItemList;
    }

    public SupplierGroupVO() {
    }

    public SupplierGroupVO(List<SupplierGroupItem> supplierGroupItemList) {
        this.supplierGroupItemList = supplierGroupItemList;
    }

    @Override
    public String toString() {
        return "SupplierGroupVO(super=" + super.toString() + ", supplierGroupItemList=" + this.getSupplierGroupItemList() + ")";
    }

}
