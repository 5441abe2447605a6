/*
 * Declares one call supplementing purchase category files from a supplier master data record.
 */
package com.selbelor.modules.supplier.service;

import com.selbelor.modules.supplier.entity.SupplierMasterData;

public interface PurchaseCategoryFilesService {

    /***
     * 补充采购品类文件
     */
    public void additionalPurchaseCategoryFiles(SupplierMasterData supplierMasterData);
}
