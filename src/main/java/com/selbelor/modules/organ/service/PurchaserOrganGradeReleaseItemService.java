package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.PurchaserOrganGradeReleaseItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganGradeReleaseItem rows.
 */
public interface PurchaserOrganGradeReleaseItemService extends IService<PurchaserOrganGradeReleaseItem> {

    void deleteByMainId(String headId);

    /**
     * Each inner list is one batch; callers do the splitting.
     */
    void insertBatch(List<List<PurchaserOrganGradeReleaseItem>> organGradeList);

    /**
     * The argument holds entity rows, not ids.
     */
    void deleteBatchByIds(List<PurchaserOrganGradeReleaseItem> ids);
}
