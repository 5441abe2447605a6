/*
 * Service contract for purchase-side replenishment request heads: save and update take a head
 * together with its PurchaseReplenishRequestItem list, delete works by one id or a list of ids,
 * and confirm and refuse receive only the head.
 */
package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestHead;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestItem;

import java.util.List;

public interface PurchaseReplenishRequestHeadService extends IService<PurchaseReplenishRequestHead> {

    void saveMain(PurchaseReplenishRequestHead head, List<PurchaseReplenishRequestItem> itemList);

    void updateMain(PurchaseReplenishRequestHead purchaseReplenishRequestHead, List<PurchaseReplenishRequestItem> purchaseReplenishRequestItemList);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    void confirm(PurchaseReplenishRequestHead purchaseReplenishRequestHead);

    void refuse(PurchaseReplenishRequestHead head);
}
