/*
 * Fetches supplier master data for the contract module from the supplier module's
 * SupplierMasterDataRpcService, which is resolved on each call through SrmRpcUtil.
 */
package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.rpc.service.ContractInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

@RpcService
public class ContractInvokeSupplierRpcServiceImpl implements ContractInvokeSupplierRpcService {

    @Override
    public SupplierMasterDataDTO getByAccount(String elsAccount, String toELsAccount) {
        // Both account arguments are forwarded in the order received, and the DTO the supplier
        // service returns goes back unchanged.
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);

        return supplierMasterDataRpcService.getByAccount(elsAccount, toELsAccount);
    }

}
