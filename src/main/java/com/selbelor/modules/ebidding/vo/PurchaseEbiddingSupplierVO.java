/*
 * Adds two lists to the supplier entity, PurchaseEbiddingItem rows and PurchaseEbiddingItemHis
 * rows, and both start empty; Lombok generates their accessors and a toString that also prints the
 * inherited fields.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 竞价供应商及其竞价行、报价历史
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseEbiddingSupplierVO extends PurchaseEbiddingSupplier {
    private static final long serialVersionUID = 1L;

    private List<PurchaseEbiddingItem> purchaseEbiddingItemList = new ArrayList<>();

    private List<PurchaseEbiddingItemHis> purchaseEbiddingItemHis = new ArrayList<>();

    public PurchaseEbiddingSupplierVO() {
    }
    /**
     * Keeps the given list references as they are, without copying, so a null argument leaves that
     * list null instead of empty.
     */
    public PurchaseEbiddingSupplierVO(List<PurchaseEbiddingItem> purchaseEbiddingItemList, List<PurchaseEbiddingItemHis> purchaseEbiddingItemHis) {
        this.purchaseEbiddingItemList = purchaseEbiddingItemList;
        this.purchaseEbiddingItemHis = purchaseEbiddingItemHis;
    }
}
