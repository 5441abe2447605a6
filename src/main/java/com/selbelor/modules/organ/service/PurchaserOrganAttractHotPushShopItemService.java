package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushShopItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganAttractHotPushShopItem rows.
 */
public interface PurchaserOrganAttractHotPushShopItemService extends IService<PurchaserOrganAttractHotPushShopItem> {

    void deleteByMainId(String headId);

    /**
     * Rows arrive already split into batches, one inner list per batch.
     */
    void insertBatch(List<List<PurchaserOrganAttractHotPushShopItem>> organHotPushShopList);

    /**
     * Takes entity rows, not plain ids.
     */
    void deleteBatchByIds(List<PurchaserOrganAttractHotPushShopItem> ids);
}
