/*
 * Service contract for talent potency items, extending the MyBatis-Plus service with batch insert,
 * delete and confirmation.
 */
package com.selbelor.modules.talentmanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentPotencyItem;

import java.util.List;

/**
 * @Description: 人才潜力
 */

public interface PurchaserTalentPotencyItemService extends IService<PurchaserTalentPotencyItem> {

    int insertBatch(List<PurchaserTalentPotencyItem> emailSendItems);

    void deleteById(String id);

    /**
     * Takes the owning head id together with the item list, so confirmation applies within one
     * head.
     */
    void affirmPotencyById(String headId, List<PurchaserTalentPotencyItem> itemList);
}
