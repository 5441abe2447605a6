/*
 * Declares insert, update, delete and lookup for the extension record named Qt of a material head,
 * with removal and lookup keyed on the owning head id.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendQt;

import java.util.List;

public interface PurchaseMaterialHeadExtendQtService extends IService<PurchaseMaterialHeadExtendQt> {
    void savePurchaseMaterialHeadExtendQt(PurchaseMaterialHeadExtendQt supplierBaseinfoExtendQt);

    void updatePurchaseMaterialHeadExtendQt(PurchaseMaterialHeadExtendQt supplierBaseinfoExtendQt);

    /**
     * At most one record per head id is expected here, since the implementation uses selectOne.
     */
    PurchaseMaterialHeadExtendQt selectByMainId(String mainId);

    void delPurchaseMaterialHeadExtendQt(String id);

    void delByMainId(String id);

    void delBatchPurchaseMaterialHeadExtendQt(List<String> idList);
}
