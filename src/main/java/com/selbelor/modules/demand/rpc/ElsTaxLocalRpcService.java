package com.selbelor.modules.demand.rpc;

import java.math.BigDecimal;
import java.util.Map;

/**
 * @Description: 根据elsaccount查询所有tax税率
 */
public interface ElsTaxLocalRpcService {
    /**
     * 根据elsaccount查询所有tax税率
     * @param elsAccount
     * @return
     */
    public Map<String, BigDecimal> getAllTax(String elsAccount);
}
