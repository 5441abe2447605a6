package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganAttractItem rows.
 */
public interface PurchaserOrganAttractItemService extends IService<PurchaserOrganAttractItem> {

    /**
     * Each inner list is one batch of rows.
     */
    void insertBatch(List<List<PurchaserOrganAttractItem>> organAttracList);

    /**
     * Takes entity rows rather than id strings.
     */
    void deleteBatchByIds(List<PurchaserOrganAttractItem> ids);
}
