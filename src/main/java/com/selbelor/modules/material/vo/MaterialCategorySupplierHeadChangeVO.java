/*
 * Wraps a MaterialCategorySupplierHeadChange record with its list of
 * MaterialCategorySupplierItemChange rows, giving one head-plus-items object. The items list comes
 * from the constructor or setter by reference, and is null when the no-argument constructor is
 * used.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.modules.material.entity.MaterialCategorySupplierHeadChange;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItemChange;

import java.util.List;

/**
 * @Description: 采购主体与供应商关联表-增加变更状态
 */
public class MaterialCategorySupplierHeadChangeVO extends MaterialCategorySupplierHeadChange {

    private static final long serialVersionUID = 1L;

    /**变更明细*/
    public void setSupplierItemList(List<MaterialCategorySupplierItemChange> supplierItemList) {
        this.supplierItemList = supplierItemList;
    }

    public List<MaterialCategorySupplierItemChange> getSupplierItemList() {
        return supplierItemList;
    }
    private List<MaterialCategorySupplierItemChange> supplierItemList;

    public MaterialCategorySupplierHeadChangeVO() {
    }

    public MaterialCategorySupplierHeadChangeVO(List<MaterialCategorySupplierItemChange> supplierItemList) {
        this.supplierItemList = supplierItemList;
    }

    public String toString() {
        return "MaterialCategorySupplierHeadChangeVO(super=" + super.toString() + ", supplierItemList=" + this.getSupplierItemList() + ")";
    }
}
