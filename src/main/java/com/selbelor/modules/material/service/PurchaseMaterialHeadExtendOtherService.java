/*
 * Declares insert, update and delete operations for the "other information" record of a material
 * head, plus removal and lookup keyed on the owning head id.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendOther;

import java.util.List;

public interface PurchaseMaterialHeadExtendOtherService extends IService<PurchaseMaterialHeadExtendOther> {
    void savePurchaseMaterialHeadExtendOther(PurchaseMaterialHeadExtendOther supplierBaseInfoExtendOther);

    void updatePurchaseMaterialHeadExtendOther(PurchaseMaterialHeadExtendOther supplierBaseInfoExtendOther);

    void delPurchaseMaterialHeadExtendOther(String id);

    void delBatchPurchaseMaterialHeadExtendOther(List<String> idList);

    void delByMainId(String id);

    /**
     * Yields a single record; the implementation's selectOne returns null for no match and fails
     * on several matches.
     */
    PurchaseMaterialHeadExtendOther selectByMainId(String id);
}
