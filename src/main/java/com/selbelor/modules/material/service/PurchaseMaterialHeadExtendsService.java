/*
 * Declares insert, update and delete for the extension record of a material head, a lookup by head
 * id, and a check over rows read from a spreadsheet import.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;

import java.util.List;
import java.util.Map;

public interface PurchaseMaterialHeadExtendsService extends IService<PurchaseMaterialHeadExtends> {

    void savePurchaseMaterialHeadExtends(PurchaseMaterialHeadExtends supplierBaseinfoExtend);

    void updatePurchaseMaterialHeadExtends(PurchaseMaterialHeadExtends supplierBaseinfoExtend);

    /**
     * The implementation deletes the row whose primary key equals this value, not rows matched by
     * head id.
     */
    void delPurchaseMaterialHeadExtends(String mainId);

    void delBatchPurchaseMaterialHeadExtends(List<String> mainIds);

    PurchaseMaterialHeadExtends selectByMainId(String id);

    /**
     * Passes the rows straight to the mapper query and returns the strings it yields.
     */
    List<String> queryMaterialByExcelCheck(List<Map<String, Object>> materialNumber);
}
