package com.selbelor.modules.purchasercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentScheduleItem;

import java.util.List;

/**
 * @Description: 采购商排期信息
 */
public interface PurchaserTalentScheduleItemService extends IService<PurchaserTalentScheduleItem> {

    /**
     * 批量插入
     *
     * @param purchaserTalentScheduleItemList
     * @return
     */
    int insertBatch(List<PurchaserTalentScheduleItem> purchaserTalentScheduleItemList);

    /**
     * 删除-逻辑删除（根据Id批量删除）
     *
     * @param purchaserTalentScheduleItemList
     */
    void deleteById(List<PurchaserTalentScheduleItem> purchaserTalentScheduleItemList);

    /**
     * 确定/拒绝-根据Id批量更新
     *
     * @param status
     * @param purchaserTalentScheduleItemList
     */
    void affirmTakeAndRefuseById(String status, List<PurchaserTalentScheduleItem> purchaserTalentScheduleItemList);
}
