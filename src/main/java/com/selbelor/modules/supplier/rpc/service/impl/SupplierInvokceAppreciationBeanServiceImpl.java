/*
 * Exposes the appreciation-service lookup through the supplier RPC interface by forwarding each
 * call, with its arguments unchanged, to the injected appreciation RPC service, adding no checks,
 * caching or mapping of its own.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.appreciation.api.dto.ElsAppreciationServiceDTO;
import com.selbelor.modules.appreciation.api.service.ElsAppreciationServiceRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokceAppreciationRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SupplierInvokceAppreciationBeanServiceImpl implements SupplierInvokceAppreciationRpcService {

    @Resource
    private ElsAppreciationServiceRpcService elsAppreciationServiceRpcService;

    @Override
    public ElsAppreciationServiceDTO getByElsAccountAndServiceType(String elsAccount, String serviceType) {
        return elsAppreciationServiceRpcService.getByElsAccountAndServiceType(elsAccount, serviceType);
    }
}
