/*
 * Declares insert, update and delete for the operational information rows of a material head, plus
 * lookup and removal by the owning head id.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialOperationalInformation;

import java.util.List;

public interface PurchaseMaterialOperationalInformationService extends IService<PurchaseMaterialOperationalInformation> {
    void savePurchaseMaterialOperationalInformation(PurchaseMaterialOperationalInformation supplierBaseInfoOperational);

    void updatePurchaseMaterialOperationalInformation(PurchaseMaterialOperationalInformation supplierBaseInfoOperational);

    void delPurchaseMaterialOperationalInformation(String supplierBaseInfoOperationalId);

    void delBatchPurchaseMaterialOperationalInformation(List<String> supplierBaseInfoOperationalIds);

    /**
     * Returns a list, so one head may own several operational information rows, unlike the
     * single-record extension services.
     */
    List<PurchaseMaterialOperationalInformation> selectByMainId(String headId);

    /**
     * Removes every row of one head in a single call, through a custom mapper query.
     */
    void delByMainId(String id);
}
