/*
 * Service for sale-side transfer orders: add accepts a purchase-side head with its items, and
 * confirm takes the sale-side head with its items.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferHead;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferItem;
import com.selbelor.modules.mould.entity.SaleMouldTransferHead;
import com.selbelor.modules.mould.entity.SaleMouldTransferItem;

import java.util.List;

//转调单
public interface SaleMouldTransferHeadService extends IService<SaleMouldTransferHead> {

    void add(PurchaseMouldTransferHead purchaseMouldTransferHead, List<PurchaseMouldTransferItem> itemList);

    /**
     * The item list is passed along with the head, in the same way as the purchase-side transfer
     * methods.
     */
    void confirm(SaleMouldTransferHead saleMouldTransferHead, List<SaleMouldTransferItem> itemList);
}
