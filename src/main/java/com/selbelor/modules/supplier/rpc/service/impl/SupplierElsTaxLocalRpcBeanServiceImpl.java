/*
 * Passes the tax lookup for a purchase account straight to the injected ElsTaxRpcService and
 * returns its map unchanged, with no local logic.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.supplier.rpc.service.ElsTaxLocalRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SupplierElsTaxLocalRpcBeanServiceImpl implements ElsTaxLocalRpcService {

    @Resource
    private ElsTaxRpcService elsTaxRpcService;

    @Override
    public Map<String, Integer> getAllTax(String purchaseElsAccount) {
        return elsTaxRpcService.getAllTax(purchaseElsAccount);
    }

}
