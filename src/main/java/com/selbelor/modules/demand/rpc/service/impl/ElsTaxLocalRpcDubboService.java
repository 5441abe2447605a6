package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.demand.rpc.ElsTaxLocalRpcService;

import java.math.BigDecimal;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 客户-供应商关系配置-税码配置表
 */
@Service
public class ElsTaxLocalRpcDubboService implements ElsTaxLocalRpcService {

    /**
     * Returns the remote tax map for the purchasing account, keyed by tax code, its whole-number
     * rates as BigDecimal values.
     */
    @Override
    public Map<String, BigDecimal> getAllTax(String purchaseElsAccount) {
        return SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getAllTax(purchaseElsAccount).entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> new BigDecimal(entry.getValue())));
    }
}
