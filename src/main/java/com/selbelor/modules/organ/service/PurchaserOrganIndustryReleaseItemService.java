package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.PurchaserOrganIndustryReleaseItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganIndustryReleaseItem rows.
 */
public interface PurchaserOrganIndustryReleaseItemService extends IService<PurchaserOrganIndustryReleaseItem> {

    void deleteByMainId(String headId);

    /**
     * Rows come pre-split into batches, one inner list per batch.
     */
    void insertBatch(List<List<PurchaserOrganIndustryReleaseItem>> organIndustryList);

    /**
     * Takes entity rows rather than plain id strings.
     */
    void deleteBatchByIds(List<PurchaserOrganIndustryReleaseItem> ids);
}
