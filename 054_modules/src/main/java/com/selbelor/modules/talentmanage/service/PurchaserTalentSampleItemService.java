/*
 * Service contract for talent sample items, with batch insert, deletion and confirmation.
 */
package com.selbelor.modules.talentmanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentSampleItem;

import java.util.List;

/**
 * @Description: 人才抽样
 */

public interface PurchaserTalentSampleItemService extends IService<PurchaserTalentSampleItem> {

    int insertBatch(List<PurchaserTalentSampleItem> sampleItems);

    /**
     * Deletion here takes a list of items rather than a single id string.
     */
    void deleteById(List<PurchaserTalentSampleItem> itemList);

    void affirmTakeById(List<PurchaserTalentSampleItem> itemList);
}
