/*
 * Declares maintenance of the purchaser-side SRM material visibility records: supplier status
 * updates, refresh and deletion by id, on top of BaseOpenService.
 */
package com.selbelor.modules.material.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.material.entity.PurchaseMaterialInventory;

import java.util.List;

/**
 * @Description: 采购方-SRM物料可视化范围
 */
public interface PurchaseMaterialInventoryService extends BaseOpenService<PurchaseMaterialInventory> {

    void updateSupplierInvalidStatus(String purchaseElsAccount, List<String> allExcludeIds, String materialNumber);

    void refresh();

    void deleteInIds(List<String> ids);

    void updateSupplierInvalidStatusByPurchaseElsAccountToMaterialNumber(String toElsAccount, List<String> ids, String purchaseElsAccount);
}
