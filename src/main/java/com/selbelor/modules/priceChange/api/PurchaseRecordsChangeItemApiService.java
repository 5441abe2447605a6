package com.selbelor.modules.priceChange.api;

import com.selbelor.modules.priceChange.dto.PurchaseRecordsChangeItemDTO;

import java.util.List;

/**
 * Item operations mirror the head service, but both delete methods key on the head id, so they
 * remove every item of the given head or heads.
 */
public interface PurchaseRecordsChangeItemApiService {

    /**
     * 手工创建价格变更申请单
     * @param purchaseRecordsChangeItem 价格变更申请行
     */
    void savePurchaseRecordsChangeItem(PurchaseRecordsChangeItemDTO purchaseRecordsChangeItem);

    /**
     * 手动编辑价格变更申请单
     * @param purchaseRecordsChangeItem 价格变更申请行
     */
    void updatePurchaseRecordsChangeItem(PurchaseRecordsChangeItemDTO purchaseRecordsChangeItem);

    /**
     * 删除
     * @param headId 外键id
     */
    void delPurchaseRecordsChangeItem(String headId);

    /**
     * 批量删除
     * @param headIdList 外键
     */
    void delBatchPurchaseRecordsChangeItem(List<String> headIdList);

}
