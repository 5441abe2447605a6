/*
 * Lets contract code look up a supplier's master data by account within a given tenant.
 */
package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

public interface ContractInvokeSupplierRpcService {

    /**
     * 根据供应商账户&租户id查询供应商
     *
     * @param account
     * @param tenantId
     * @return
     */
    SupplierMasterDataDTO getByAccount(String account, String tenantId);

}
