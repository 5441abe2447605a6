package com.selbelor.modules.purchasercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentPotencyItem;

import java.util.List;

/**
 * @Description: 采购商产能需求行信息
 */
public interface PurchaserTalentPotencyItemService extends IService<PurchaserTalentPotencyItem> {

    /**
     * 批量插入
     *
     * @param purchaserTalentPotencyItemList
     * @return
     */
    int insertBatch(List<PurchaserTalentPotencyItem> purchaserTalentPotencyItemList);

    /**
     * 删除-逻辑删除（根据Id批量删除）
     *
     * @param purchaserTalentPotencyItemList
     */
    void deleteById(List<PurchaserTalentPotencyItem> purchaserTalentPotencyItemList);

    /**
     * 确定/拒绝-根据Id批量更新
     *
     * @param status
     * @param purchaserTalentPotencyItemList
     */
    void affirmPotencyById(String status,List<PurchaserTalentPotencyItem> purchaserTalentPotencyItemList);
}
