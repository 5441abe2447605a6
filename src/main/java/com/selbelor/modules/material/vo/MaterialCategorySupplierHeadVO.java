/*
 * Has the same head-and-items shape as the change variant, but over MaterialCategorySupplierHead
 * and MaterialCategorySupplierItem rows. The items list is shared with whoever passed it in, and
 * starts null under the no-argument constructor.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.modules.material.entity.MaterialCategorySupplierHead;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItem;

import java.util.List;

/**
 * @Description: 采购主体与供应商关联表
 */
public class MaterialCategorySupplierHeadVO extends MaterialCategorySupplierHead {

    private static final long serialVersionUID = 1L;

    /**供应商明细*/
    public void setSupplierItemList(List<MaterialCategorySupplierItem> supplierItemList) {
        this.supplierItemList = supplierItemList;
    }

    public List<MaterialCategorySupplierItem> getSupplierItemList() {
        return supplierItemList;
    }
    private List<MaterialCategorySupplierItem> supplierItemList;

    public MaterialCategorySupplierHeadVO() {
    }

    public MaterialCategorySupplierHeadVO(List<MaterialCategorySupplierItem> supplierItemList) {
        this.supplierItemList = supplierItemList;
    }

    /**
     * Output begins with the inherited toString of the head fields, then the items list, which
     * renders as "null" when unset.
     */
    public String toString() {
        return "MaterialCategorySupplierHeadVO(super=" + super.toString() + ", supplierItemList=" + this.getSupplierItemList() + ")";
    }
}
