package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

/**
 * Lookup needs all three keys: purchaser account, supplier account and org code.
 */
public interface SupplierOrgInfoBeanRpcService {

    /**
     * 获取 supplierAccount 跟 elsAccount 绑定的供应商信息。
     * @param elsAccount
     * @param supplierAccount
     * @param orgCode
     */
    SupplierOrgInfoDTO getByAccount(String elsAccount, String supplierAccount, String orgCode);

}
