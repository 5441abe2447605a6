/*
 * Gives the supplier module one call into the organisation service, which lists centre companies
 * for a supplier type and a purchasing organisation. The injected
 * PurchaseCentralizedOrgInfoRpcService does the work, and it is found by qualifier and resolved on
 * first use.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.org.api.service.PurchaseCentralizedOrgInfoRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOrgExtRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 供应商系统，调用org相关rpc接口
 */
@Service
public class SupplierInvokeOrgExtRpcServiceImpl implements SupplierInvokeOrgExtRpcService {

    /**
     * The bean name in this qualifier must match the registered name exactly as written, including
     * its spelling.
     */
    @Lazy
    @Qualifier("purhcaseCentralizedOrgInfoRpcServiceImpl")
    @Autowired
    private PurchaseCentralizedOrgInfoRpcService rpcService;

    @Override
    public List<String> getCenterCompany(String supplierType, String purchaseOrg) {
        // The arguments keep their order, supplier type then purchasing organisation, and the list
        // comes back without filtering or a null check.
        return rpcService.getCenterCompany(supplierType, purchaseOrg);
    }
}
