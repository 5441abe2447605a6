/*
 * Declares one remote lookup that returns a supplier's extended master data, keyed by the supplier
 * and elsAccount strings.
 */
package com.selbelor.modules.extend.api.supplier.service;

import com.selbelor.modules.extend.api.supplier.dto.SupplierMasterDataExtDTO;

public interface SupplierMasterDataExtendRpcService {

    /**
     * 根据供应商账号获取供应商主数据扩展表中供应商扩展信息
     */
    SupplierMasterDataExtDTO getSupplierByAccount(String supplier, String elsAccount);
}
