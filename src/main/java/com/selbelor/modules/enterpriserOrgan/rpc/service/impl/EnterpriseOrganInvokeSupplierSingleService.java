/*
 * Implements the enterprise-organ module's supplier RPC contract as a Spring service holding the
 * supplier master-data RPC service. Its account creation returns a null map whatever the
 * enterprise name and organ type are.
 */
package com.selbelor.modules.enterpriserOrgan.rpc.service.impl;

import com.selbelor.modules.enterpriseorgan.rpc.service.EnterpriseOrganInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnterpriseOrganInvokeSupplierSingleService implements EnterpriseOrganInvokeSupplierRpcService {

    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    public Map<String, String> createAccount(String enterpriseName, String organType) {

        // No map is built, so callers of createAccount receive null.
        Map<String, String> accountMap = null;

        return accountMap;
    }
}
