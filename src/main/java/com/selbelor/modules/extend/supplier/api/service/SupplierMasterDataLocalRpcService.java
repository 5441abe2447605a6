package com.selbelor.modules.extend.supplier.api.service;

import com.selbelor.modules.extend.supplier.dto.SupplierMasterDataExtendDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

/**
 * Supplier master data lookups and updates. Each method takes its key values as plain strings.
 */
public interface SupplierMasterDataLocalRpcService {

    /**
     * 根据供应商编号和供应商名称查询供应商信息
     * @param supplierCode
     * @param supplierName
     * @return
     */
    SupplierMasterDataDTO oneBySupplierCodeAndName(String supplierCode, String supplierName);

    /**
     * 根据供应商编号查询供应商信息
     * @param supplierCode
     * @return
     */
    SupplierMasterDataDTO oneBySupplierCode(String supplierCode);

    /**
     * 查詢供應商主數據
     * @param elsAccount
     * @param userId
     * @return
     */
    SupplierMasterDataExtendDTO selectSupplierByAccount(String elsAccount, String userId);

    /**
     * 根据elsAccount、fieldName批量编辑数据
     * @param elsAccount
     * @param fieldName
     * @param fieldValue
     */
    void updateSmallBatch(String elsAccount, String fieldName, String fieldValue);

}
