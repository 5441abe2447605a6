package com.selbelor.modules.exchange.service;

import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;

import org.springframework.stereotype.Service;

/**
 * @Description: 汇率信息表 RPC接口
 */
@Service
public interface BpExchangeRateExtendRpcService {

    /**
     * 获取两个币种的汇率
     * @param fromCurrency
     * @param toCurrency
     * @return
     */
    BpExchangeRateDTO getEffectiveRate(String fromCurrency,String toCurrency);

}
