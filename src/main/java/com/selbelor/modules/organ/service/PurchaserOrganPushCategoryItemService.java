package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.PurchaserOrganPushCategoryItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganPushCategoryItem rows.
 */
public interface PurchaserOrganPushCategoryItemService extends IService<PurchaserOrganPushCategoryItem> {

    void deleteByMainId(String headId);

    /**
     * Callers pass rows already split into batches.
     */
    void insertBatch(List<List<PurchaserOrganPushCategoryItem>> organPushCategoryList);

    /**
     * The argument holds whole rows rather than ids.
     */
    void deleteBatchByIds(List<PurchaserOrganPushCategoryItem> ids);
}
