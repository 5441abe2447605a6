/*
 * Declares the service contract for fixed asset detail records: save and update each take a whole
 * DTO, while delete takes either a single id string or a list of id strings for batch removal.
 */
package com.selbelor.modules.bidding.api.service;

import com.selbelor.modules.bidding.api.dto.PurchaseFixedAssetDetailDTO;

import java.util.List;

public interface PurchaseFixedAssetDetailApiService {

    /**
     * 新增固定资产明细
     * @param purchaseFixedAssetDetailDTO
     */
    void savePurchaseFixedAssetDetail(PurchaseFixedAssetDetailDTO purchaseFixedAssetDetailDTO);

    /**
     * 更新固定资产明细
     * @param purchaseFixedAssetDetailDTO
     */
    void updatePurchaseFixedAssetDetail(PurchaseFixedAssetDetailDTO purchaseFixedAssetDetailDTO);

    /**
     * 删除固定资产明细
     * @param id
     */
    void delPurchaseFixedAssetDetail(String id);

    /**
     * 批量删除固定资产明细
     * @param ids
     */
    void delBatchPurchaseFixedAssetDetail(List<String> ids);
}
