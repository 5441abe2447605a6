/*
 * Extends the e-bidding supplier entity with two extra lists, the current line items and the item
 * history rows. Both lists start empty after the no-argument constructor, while the all-arguments
 * constructor stores whatever lists it is given. Lombok generates the accessors, and toString also
 * prints the inherited supplier fields.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购竞价供应商
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEbiddingSupplierLpVO extends PurchaseEbiddingSupplierLp {
    private static final long serialVersionUID = 1L;

    /**
     * 采购竞价行项目列表
     */
    private List<PurchaseEbiddingItemLp> purchaseEbiddingItemList = new ArrayList<>();
    /**
     * 采购竞价行项目历史列表
     */
    private List<PurchaseEbiddingItemHisLp> purchaseEbiddingItemHis = new ArrayList<>();

}
