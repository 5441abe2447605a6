/*
 * Exposes purchasing-organisation head operations to the supplier module by forwarding both calls
 * unchanged to PurchaseOrganRpcService and returning its results as they come.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;
import com.selbelor.modules.organ.api.service.PurchaseOrganRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeMainDataExtendRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Supplier组件调用基础数据接口方法
 */
@Service
public class SupplierInvokeMainDataBeanExtendRpcService implements SupplierInvokeMainDataExtendRpcService {

    @Autowired
    @Lazy
    private PurchaseOrganRpcService purchaseOrganRpcService;

    /**
     * Forwards to updateOrganHeadById, a differently named method, and returns its Integer result
     * untouched.
     */
    @Override
    public Integer updatePurchaseOrganHeadById(PurchaserOrganHeadDTO purchaserOrganHeadDTO) {
        return purchaseOrganRpcService.updateOrganHeadById(purchaserOrganHeadDTO);
    }

    @Override
    public PurchaserOrganHeadDTO selectPurchaseOrganHeadByName(String companyName) {
        return purchaseOrganRpcService.selectPurchaseOrganHeadByName(companyName);
    }
}
