/*
 * Passes the purchasing account straight to ElsTaxRpcService.getAllTax and returns its
 * String-to-BigDecimal map unchanged. What keys the map holds, and what happens for an unknown
 * account, is left to the delegate.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.demand.rpc.ElsTaxLocalRpcService;

import java.math.BigDecimal;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description: 税本地rpc调用类
 *
 */
@Service
public class ElsTaxLocalRpcBeanService implements ElsTaxLocalRpcService {

    @Resource
    private ElsTaxRpcService elsTaxRpcService;


    @Override
    public Map<String, BigDecimal> getAllTax(String purchaseElsAccount) {
        return elsTaxRpcService.getAllTax(purchaseElsAccount);
    }
}
