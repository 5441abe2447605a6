/*
 * Lets the price module fetch supplier organisation info by delegating to
 * SupplierOrgInfoBeanRpcService and returning its SupplierOrgInfoDTO unchanged.
 */
package com.selbelor.modules.price.rpc.service.impl;

import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.extend.api.service.SupplierOrgInfoBeanRpcService;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierOrgInfoRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PriceInvokeSupplierOrgInfoBeanRpcServiceImpl implements PriceInvokeSupplierOrgInfoRpcService {

    @Resource
    private SupplierOrgInfoBeanRpcService supplierOrgInfoRpcService;

    @Override
    public SupplierOrgInfoDTO getByAccount(String elsAccount, String toElsAccount, String orgCode) {
        // All three arguments pass through in the same order with no checks here, so null or blank
        // values reach the delegate as given.
        return supplierOrgInfoRpcService.getByAccount(elsAccount, toElsAccount, orgCode);
    }
}
