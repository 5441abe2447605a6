/*
 * Declares persistence operations for change-order items: single save, update and delete, batch
 * delete, lookup of all items of one head, and priceJson, which the head service calls on items
 * whose ladderPriceJsonAfter is non-blank.
 */
package com.selbelor.modules.priceChange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeItem;

import java.util.List;

/**
 * @Description: 物料信息变更子表
 */
public interface PurchaseRecordsChangeItemService extends IService<PurchaseRecordsChangeItem> {

    void savePurchaseRecordsChangeItem(PurchaseRecordsChangeItem purchaseRecordsChangeItem);

    void updatePurchaseRecordsChangeItem(PurchaseRecordsChangeItem purchaseRecordsChangeItem);

    void delPurchaseRecordsChangeItem(String id);

    void delBatchPurchaseRecordsChangeItem(List<String> idList);

    List<PurchaseRecordsChangeItem> selectByMainId(String id);

    void priceJson(PurchaseRecordsChangeItem item);

}
