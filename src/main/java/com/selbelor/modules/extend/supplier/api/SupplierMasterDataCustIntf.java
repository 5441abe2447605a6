/*
 * Declares a batch lookup that returns brief supplier records for a list of keys, either supplier
 * codes or account values, with each call scoped to a tenant string.
 */
package com.selbelor.modules.extend.supplier.api;

import com.selbelor.modules.extend.supplier.dto.SupplierMasterBrifDataDto;

import java.util.List;

public interface SupplierMasterDataCustIntf {
    /**
     * 根据供应商代码获取信息
     */
    List<SupplierMasterBrifDataDto> getSupplierMasterDataInfoBySupplierCode(List<String> supplierCodes, String currentTenant);

    /**
     * 根据供应商账号获取信息
     */
    List<SupplierMasterBrifDataDto> getSupplierMasterDataInfoByToElsAccount(List<String> toElsAccounts, String currentTenant);
}
