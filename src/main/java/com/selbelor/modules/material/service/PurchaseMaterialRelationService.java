package com.selbelor.modules.material.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import java.util.List;
import java.util.Map;

/**
 * Material relations of the buyer, one per material and supplier account.
 */
public interface PurchaseMaterialRelationService extends BaseOpenService<PurchaseMaterialRelation> {

    void savePurchaseMaterialRelation(PurchaseMaterialRelation purchaseMaterialRelation);

    void updatePurchaseMaterialRelation(PurchaseMaterialRelation purchaseMaterialRelation);

    void delPurchaseMaterialRelation(String id);

    void delBatchPurchaseMaterialRelation(List<String> idList);

    PurchaseMaterialRelation findByMaterialAndAccount(String materialNumber, String toElsAccount);

    /**
     * Batch form of the single lookup above, over lists of material numbers and supplier accounts.
     */
    Map<String, PurchaseMaterialRelation> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList);

    void getDataByErp();

    /**
     * The ids come as one String, not a list.
     */
    void pushDataToErp(String ids);
}

