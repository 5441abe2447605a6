/*
 * Declares operations on sale-side available-stock records for materials. It covers finding the
 * sellers visible to a purchaser ELS account, deleting records by account or by an id list, and
 * sending or refreshing records, on top of IService CRUD.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.SaleMaterialInventory;

import java.util.List;

/**
 * @Description: 销售物料可用库存
 */
public interface SaleMaterialInventoryService extends IService<SaleMaterialInventory> {


    /**
     * 根据采购ELS账号，获取可视销售商
     *
     * @param number
     * @param purchaseElsAccount
     * @return
     */
    List<String> loadPurchaseElsAccount(List<String> number, String purchaseElsAccount);

    void deleteInPurchaseElsAccount(String saleElsAccount, List<String> allExcludeIds, String objectName);

    void send(List<String> id);

    void refresh();

    void deleteInIds(List<String> ids);

    List<String> loadPurchaseElsAccountToMaterialNumber(List<String> ids, String purchaseElsAccount);

    void deleteInPurchaseElsAccountToMaterialNumber(String toElsAccount, List<String> ids, String purchaseElsAccount);

}
