package com.selbelor.modules.purchasercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;

import java.util.List;

/**
 * @Description: 采购商寄样行信息
 */
public interface PurchaserTalentSampleItemService extends IService<PurchaserTalentSampleItem> {

    /**
     * 批量插入
     *
     * @param purchaserTalentSampleItemList
     * @return
     */
    int insertBatch(List<PurchaserTalentSampleItem> purchaserTalentSampleItemList);

    /**
     * 删除（根据Id批量删除）
     *
     * @param purchaserTalentSampleItemList
     */
    void deleteById(List<PurchaserTalentSampleItem> purchaserTalentSampleItemList);

    /**
     * 确定取样信息/默认发货以后的-根据Id批量更新
     *
     * @param status
     * @param purchaserTalentSampleItemList
     */
    void affirmTakeById(String status, List<PurchaserTalentSampleItem> purchaserTalentSampleItemList);

    /**
     * 根据来源单号修改寄样单状态
     * @param id
     */
    void updateStatusByBillCode(String id);


}
