/*
 * Service for purchase transfer orders: saveMain, updateMain and publish each take a head together
 * with its item list, and delMain removes an order by id.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferHead;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferItem;

import java.util.List;

/**
 * @Description: 转调单
 */
public interface PurchaseMouldTransferHeadService extends IService<PurchaseMouldTransferHead> {

    void saveMain(PurchaseMouldTransferHead head, List<PurchaseMouldTransferItem> itemList);

    void updateMain(PurchaseMouldTransferHead head, List<PurchaseMouldTransferItem> itemList);

    void publish(PurchaseMouldTransferHead head, List<PurchaseMouldTransferItem> itemList);

    /**
     * Only the head id is passed here; no item list comes with the delete.
     */
    void delMain(String id);

}
