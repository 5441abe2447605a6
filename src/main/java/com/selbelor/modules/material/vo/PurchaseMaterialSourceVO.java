/*
 * Extends the purchase material source entity with the list of its source item rows and two string
 * fields, itemCancel and itemCancelId, exposed through plain getters and setters. It adds a
 * no-argument constructor and one that sets only these three added fields, plus a toString that
 * includes the parent's text.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.entity.PurchaseMaterialSourceItem;

import java.util.List;

public class PurchaseMaterialSourceVO extends PurchaseMaterialSource {
    private static final long serialVersionUID = 1L;
    /**
     * 采购货源项目
     */
    private List<PurchaseMaterialSourceItem> purchaseMaterialSourceItemList;
    private String itemCancel;
    private String itemCancelId;

    public void setPurchaseMaterialSourceItemList(final List<PurchaseMaterialSourceItem> purchaseMaterialSourceItemList) {
        this.purchaseMaterialSourceItemList = purchaseMaterialSourceItemList;
    }

    public void setItemCancel(final String itemCancel) {
        this.itemCancel = itemCancel;
    }

    public void setItemCancelId(final String itemCancelId) {
        this.itemCancelId = itemCancelId;
    }

    public List<PurchaseMaterialSourceItem> getPurchaseMaterialSourceItemList() {
        return this.purchaseMaterialSourceItemList;
    }

    public String getItemCancel() {
        return this.itemCancel;
    }

    public String getItemCancelId() {
        return this.itemCancelId;
    }

    public PurchaseMaterialSourceVO() {
    }

    /**
     * Only the three added fields are set here; every inherited entity field keeps its default
     * until set through the parent's setters.
     */
    public PurchaseMaterialSourceVO(final List<PurchaseMaterialSourceItem> purchaseMaterialSourceItemList, final String itemCancel, final String itemCancelId) {
        this.purchaseMaterialSourceItemList = purchaseMaterialSourceItemList;
        this.itemCancel = itemCancel;
        this.itemCancelId = itemCancelId;
    }

    @Override
    public String toString() {
        // super.toString() is embedded so the inherited entity fields show up together with the
        // item list and the two cancel fields.
        return "PurchaseMaterialSourceVO(super=" + super.toString() + ", purchaseMaterialSourceItemList=" + this.getPurchaseMaterialSourceItemList() + ", itemCancel=" + this.getItemCancel() + ", itemCancelId=" + this.getItemCancelId() + ")";
    }
}
