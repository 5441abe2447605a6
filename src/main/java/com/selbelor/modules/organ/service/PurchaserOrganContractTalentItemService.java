package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaserOrganContractTalentItem rows.
 */
public interface PurchaserOrganContractTalentItemService extends IService<PurchaserOrganContractTalentItem> {

    void deleteByMainId(String headId);

    /**
     * Callers split the rows into batches before calling; each inner list is one batch.
     */
    void insertBatch(List<List<PurchaserOrganContractTalentItem>> organContractTalentList);

    /**
     * Takes whole entity rows, not ids.
     */
    void deleteBatchByIds(List<PurchaserOrganContractTalentItem> ids);
}
