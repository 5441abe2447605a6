/*
 * Service contract for talent schedule items, extending the MyBatis-Plus service with batch
 * insert, delete and status handling.
 */
package com.selbelor.modules.talentmanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentScheduleItem;

import java.util.List;

/**
 * @Description: 人才接待
 */

public interface PurchaserTalentScheduleItemService extends IService<PurchaserTalentScheduleItem> {

    int insertBatch(List<PurchaserTalentScheduleItem> emailSendItems);

    void deleteById(String id);

    /**
     * Takes the owning head id plus the items whose state is to be set.
     */
    void affirmTakeAndRefuseById(String headId, List<PurchaserTalentScheduleItem> itemList);
}
