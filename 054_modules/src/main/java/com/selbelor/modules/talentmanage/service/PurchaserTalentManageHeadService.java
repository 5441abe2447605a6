/*
 * Service contract for purchaser talent management head records, adding save, edit, delete,
 * cancel, lookup, supplier cooperation update and submit operations to the standard MyBatis-Plus
 * service.
 */
package com.selbelor.modules.talentmanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentManageHead;

/**
 * @Description: 采购人才管理表头
 */
public interface PurchaserTalentManageHeadService extends IService<PurchaserTalentManageHead> {
    void saveMain(PurchaserTalentManageHead mainEntity);

    void editMain(PurchaserTalentManageHead mainEntity);

    void delete(String id);

    /**
     * Unlike delete, the cancel by id reports an int result to the caller.
     */
    int cancelById(String id);

    PurchaserTalentManageHead queryById(String id);

    void updateSupplierCooperate(PurchaserTalentManageHead mainEntity);

    void submit(PurchaserTalentManageHead mainEntity);

}
