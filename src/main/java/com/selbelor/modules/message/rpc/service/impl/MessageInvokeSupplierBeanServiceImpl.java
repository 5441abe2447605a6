/*
 * Implements the supplier lookup interface from the log RPC package by passing the account and
 * supplier name to SupplierMasterDataRpcService.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.log.rpc.service.MessageInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

@RpcService
public class MessageInvokeSupplierBeanServiceImpl implements MessageInvokeSupplierRpcService {

    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    {
        // Resolved once at construction; every lookup reuses this reference and returns the remote
        // list as is.
        supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
    }

    @Override
    public List<SupplierMasterDataDTO> findSupplierList(String elsAccount, String supplierName) {
        return supplierMasterDataRpcService.findSupplierList(elsAccount,supplierName);
    }
}
