/*
 * Declares the change-order operations: saving, updating, deleting and loading a head together
 * with its items, and listing existing purchase information records to pick from.
 */
package com.selbelor.modules.priceChange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeHead;
import com.selbelor.modules.priceChange.vo.PurchaseRecordsChangeHeadVO;

import java.util.List;

/**
 * @Description: 主表
 */
public interface PurchaseRecordsChangeHeadService extends IService<PurchaseRecordsChangeHead> {

    /**
     * Returns the order as stored, reloaded after saving.
     */
    PurchaseRecordsChangeHeadVO savePurchaseRecordsChange(PurchaseRecordsChangeHeadVO purchaseRecordsChangeHead);

    void updatePurchaseRecordsChange(PurchaseRecordsChangeHeadVO purchaseRecordsChangeHead);

    void delPurchaseRecordsChange(String id);

    void delBatchPurchaseRecordsChange(List<String> idList);

    PurchaseRecordsChangeHeadVO queryById(String id);

    /**
     * Lists the information records that have a material number.
     */
    List<PurchaseInformationRecords> queryList();
}
