package com.selbelor.modules.priceChange.api;

import com.selbelor.modules.priceChange.dto.PurchaseRecordsChangeHeadDTO;

import java.util.List;

/**
 * Contract for writing price-change application heads; each method takes a head DTO or head ids,
 * and removal is by id or by a list of ids.
 */
public interface PurchaseRecordsChangeHeadApiService {

    /**
     * 手工创建价格变更申请单
     * @param purchaseRecordsChangeHead 价格变更申请头DTO
     */
    void savePurchaseRecordsChangeHead(PurchaseRecordsChangeHeadDTO purchaseRecordsChangeHead);

    /**
     * 手动编辑价格变更申请单
     * @param purchaseRecordsChangeHead 价格变更申请头DTO
     */
    void updatePurchaseRecordsChangeHead(PurchaseRecordsChangeHeadDTO purchaseRecordsChangeHead);

    /**
     * 删除
     * @param id 头id
     */
    void delPurchaseRecordsChangeHead(String id);

    /**
     * 批量删除
     * @param idList 外键
     */
    void delBatchPurchaseRecordsChangeHead(List<String> idList);

}
