package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganAttractHotPushGoodsItem rows.
 */
public interface PurchaserOrganAttractHotPushGoodsItemService extends IService<PurchaserOrganAttractHotPushGoodsItem> {

    void deleteByMainId(String headId);

    /**
     * Takes a list of lists, so callers pass rows already split into batches.
     */
    void insertBatch(List<List<PurchaserOrganAttractHotPushGoodsItem>> organHotPushGoodsList);

    /**
     * ids holds whole rows, not id strings.
     */
    void deleteBatchByIds(List<PurchaserOrganAttractHotPushGoodsItem> ids);
}
