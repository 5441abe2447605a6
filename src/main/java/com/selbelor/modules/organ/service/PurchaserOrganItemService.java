package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.PurchaserOrganItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganItem rows.
 */
public interface PurchaserOrganItemService extends IService<PurchaserOrganItem> {

    /**
     * Each inner list is one batch of rows.
     */
    void insertBatch(List<List<PurchaserOrganItem>> organItemList);

    /**
     * Takes entity rows, not ids.
     */
    void deleteBatchByIds(List<PurchaserOrganItem> ids);
}
