/*
 * Contract that returns exchange-rate DTOs for a list of currency codes and a source string.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.BpExchangeRateDTO;

import java.util.List;

/**
 * 汇率服务
 */
public interface BpExchangeRateRpcService {
    List<BpExchangeRateDTO> getRateByCurrencys(List<String> currencyList, String source);

}
