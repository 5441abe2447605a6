/*
 * Answers listPurchaseSupplier by calling getSupplierElsAccount on the lazily injected
 * SupplierMasterDataRpcService.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.modules.account.rpc.service.JustAuthInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

/**
 * @description: 访问供应商的服务RPC
 */
@Service
public class JustAuthInvokeSupplierBeanServiceImpl implements JustAuthInvokeSupplierRpcService {

    @Lazy
    @Autowired(required = false)
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    public List<String> listPurchaseSupplier(String elsAccount) {
        // The interface method name differs from the target one; the account goes through
        // unchanged.
        return supplierMasterDataRpcService.getSupplierElsAccount(elsAccount);
    }

}
