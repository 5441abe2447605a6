package com.selbelor.modules.exchange.rpc.srevice;

import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;

import java.util.List;

/**
 * 汇率服务
 */
public interface BpExchangeRateRpcService {

    /**
     * 获取多个原币到目标币种的汇率
     *
     * @param originalCurrencys 原币
     * @param targetCurrency    目标币种
     * @return 汇率
     */
    List<BpExchangeRateDTO> getRateByCurrencys(List<String> originalCurrencys, String targetCurrency);

    /**
     * 获取币种当前有效的汇率
     *
     * @param currencyList 币种
     * @return 汇率
     */
    List<BpExchangeRateDTO> getEffectiveRateByCurrencys(List<String> currencyList);
}
