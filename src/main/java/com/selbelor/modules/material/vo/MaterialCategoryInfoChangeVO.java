/*
 * Extends a MaterialCategoryInfoChange record with a list of MaterialCategoryRelationalChange
 * entries, so one object carries a category change and its relational changes. The list comes in
 * by reference through the constructor or setter, and stays null after the no-argument
 * constructor.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.modules.material.entity.MaterialCategoryInfoChange;
import com.selbelor.modules.material.entity.MaterialCategoryRelationalChange;

import java.util.List;

public class MaterialCategoryInfoChangeVO extends MaterialCategoryInfoChange {

    private static final long serialVersionUID = 1L;

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through the
     * getter.
     */
    public void setMaterialCategoryRelationalChangeList(List<MaterialCategoryRelationalChange> materialCategoryRelationalChangeList) {
        this.materialCategoryRelationalChangeList = materialCategoryRelationalChangeList;
    }

    public List<MaterialCategoryRelationalChange> getMaterialCategoryRelationalChangeList() {
        return materialCategoryRelationalChangeList;
    }
    private List<MaterialCategoryRelationalChange> materialCategoryRelationalChangeList;

    public MaterialCategoryInfoChangeVO() {
    }

    public MaterialCategoryInfoChangeVO(List<MaterialCategoryRelationalChange> materialCategoryRelationalChangeList) {
        this.materialCategoryRelationalChangeList = materialCategoryRelationalChangeList;
    }

    /**
     * Prints the inherited fields through super.toString() first, then the list, which renders as
     * "null" when unset.
     */
    public String toString() {
        return "MaterialCategoryInfoChangeVO(super=" + super.toString() + ", materialCategoryRelationalChangeList=" + this.getMaterialCategoryRelationalChangeList() + ")";
    }
}
