package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.PurchaserOrganFansReleaseItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganFansReleaseItem rows.
 */
public interface PurchaserOrganFansReleaseItemService extends IService<PurchaserOrganFansReleaseItem> {

    void deleteByMainId(String headId);

    /**
     * Rows arrive grouped into batches, one inner list each.
     */
    void insertBatch(List<List<PurchaserOrganFansReleaseItem>> organFansList);

    /**
     * Takes entity rows instead of id strings.
     */
    void deleteBatchByIds(List<PurchaserOrganFansReleaseItem> ids);
}
