/*
 * Extends the same MaterialCategoryInfoChange base as MaterialCategoryInfoChangeVO, but attaches
 * PurchaseMaterialCategoryRelational entries instead of relational change entries. The list
 * arrives by reference through the constructor or setter, and is null after the no-argument
 * constructor.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.modules.material.entity.MaterialCategoryInfoChange;
import com.selbelor.modules.material.entity.PurchaseMaterialCategoryRelational;

import java.util.List;

public class PurchaseMaterialCategoryInfoVO extends MaterialCategoryInfoChange {

    private static final long serialVersionUID = 1L;

    /**集团物料明细*/
    public void setPurchaseMaterialCategoryRelationalList(List<PurchaseMaterialCategoryRelational> purchaseMaterialCategoryRelationalList) {
        this.purchaseMaterialCategoryRelationalList = purchaseMaterialCategoryRelationalList;
    }

    public List<PurchaseMaterialCategoryRelational> getPurchaseMaterialCategoryRelationalList() {
        return purchaseMaterialCategoryRelationalList;
    }
    private List<PurchaseMaterialCategoryRelational> purchaseMaterialCategoryRelationalList;

    public PurchaseMaterialCategoryInfoVO() {
    }

    /**
     * Stores the passed list without copying, so edits through either reference affect both.
     */
    public PurchaseMaterialCategoryInfoVO(List<PurchaseMaterialCategoryRelational> purchaseMaterialCategoryRelationalList) {
        this.purchaseMaterialCategoryRelationalList = purchaseMaterialCategoryRelationalList;
    }

    /**
     * Lists the inherited fields first via super.toString(), then the relational list or "null".
     */
    public String toString() {
        return "PurchaseMaterialCategoryInfoVO(super=" + super.toString() + ", purchaseMaterialCategoryRelationalList=" + this.getPurchaseMaterialCategoryRelationalList() + ")";
    }
}
