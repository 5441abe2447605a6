/*
 * Service contract for talent works items, with batch insert, delete and work status updates.
 */
package com.selbelor.modules.talentmanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.talentmanage.entity.PurchasertalentWorksItem;

import java.util.List;

/**
 * @Description: 人才培育
 */

public interface PurchaserTalentWorksItemService extends IService<PurchasertalentWorksItem> {

    int insertBatch(List<PurchasertalentWorksItem> worksItems);

    void deleteById(String id);

    /**
     * Updates work status for the given items under the owning head id.
     */
    void updateWorkStatusById(String headId, List<PurchasertalentWorksItem> list);
}
