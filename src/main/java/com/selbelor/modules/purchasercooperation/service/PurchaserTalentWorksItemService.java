package com.selbelor.modules.purchasercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorksItem;

import java.util.List;

/**
 * @Description: 采购商作品集信息
 */
public interface PurchaserTalentWorksItemService extends IService<PurchaserTalentWorksItem> {

    /**
     * 批量插入
     *
     * @param purchaserTalentWorksItemList
     * @return
     */
    int insertBatch(List<PurchaserTalentWorksItem> purchaserTalentWorksItemList);

    /**
     * 删除-逻辑删除（根据Id批量删除）
     *
     * @param purchaserTalentWorksItemList
     */
    void deleteById(List<PurchaserTalentWorksItem> purchaserTalentWorksItemList);

    /**
     * 确定配合/拒绝-根据Id批量更新
     *
     * @param status
     * @param purchaserTalentWorksItemList
     */
    void updateWorkStatusById(String status ,List<PurchaserTalentWorksItem> purchaserTalentWorksItemList);
}
