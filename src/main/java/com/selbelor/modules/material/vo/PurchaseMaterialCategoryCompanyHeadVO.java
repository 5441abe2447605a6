/*
 * Pairs a PurchasMaterialCategoryCompanyHead record with its PurchasMaterialCategoryCompanyItem
 * rows, so a head and its lines travel as one object. The item list is taken by reference from the
 * constructor or setter. It is null after the no-argument constructor until
 * setPurchasMaterialCategoryCompanyItemList is called.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyHead;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyItem;

import java.util.List;

public class PurchaseMaterialCategoryCompanyHeadVO extends PurchasMaterialCategoryCompanyHead {

    private static final long serialVersionUID = 1L;

    /**明细*/
    public void setPurchasMaterialCategoryCompanyItemList(List<PurchasMaterialCategoryCompanyItem> purchasMaterialCategoryCompanyItemList) {
        this.purchasMaterialCategoryCompanyItemList = purchasMaterialCategoryCompanyItemList;
    }

    public List<PurchasMaterialCategoryCompanyItem> getPurchasMaterialCategoryCompanyItemList() {
        return purchasMaterialCategoryCompanyItemList;
    }
    private List<PurchasMaterialCategoryCompanyItem> purchasMaterialCategoryCompanyItemList;

    public PurchaseMaterialCategoryCompanyHeadVO() {
    }

    /**
     * Assigns the caller's list directly, so the caller and this object share one list.
     */
    public PurchaseMaterialCategoryCompanyHeadVO(List<PurchasMaterialCategoryCompanyItem> purchasMaterialCategoryCompanyItemList) {
        this.purchasMaterialCategoryCompanyItemList = purchasMaterialCategoryCompanyItemList;
    }

    /**
     * Appends the item list after the inherited head fields, and an unset list shows as "null".
     */
    public String toString() {
        return "PurchaseMaterialCategoryCompanyHeadVO(super=" + super.toString() + ", purchasMaterialCategoryCompanyItemList=" + this.getPurchasMaterialCategoryCompanyItemList() + ")";
    }
}
