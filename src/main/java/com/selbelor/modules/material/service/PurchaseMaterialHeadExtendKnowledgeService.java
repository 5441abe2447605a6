/*
 * Declares insert, update and delete by primary key for the knowledge record of a material head,
 * plus removal and lookup keyed on the owning head id.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendKnowledge;

import java.util.List;

public interface PurchaseMaterialHeadExtendKnowledgeService extends IService<PurchaseMaterialHeadExtendKnowledge> {
    void savePurchaseMaterialHeadExtendKnowledge(PurchaseMaterialHeadExtendKnowledge supplierBaseInfoExtendKnowledge);

    void updatePurchaseMaterialHeadExtendKnowledge(PurchaseMaterialHeadExtendKnowledge supplierBaseInfoExtendKnowledge);

    void delPurchaseMaterialHeadExtendKnowledge(String id);

    void delBatchPurchaseMaterialHeadExtendKnowledge(List<String> idList);

    void delByMainId(String id);

    /**
     * Returns one record, not a list; the implementation uses selectOne, which fails if several
     * rows share a head id.
     */
    PurchaseMaterialHeadExtendKnowledge selectByMainId(String id);
}
