/*
 * Adapts the rebate module's local exchange-rate interface onto BpExchangeRateRpcService,
 * forwarding each call unchanged to the injected service.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.exchange.rpc.srevice.BpExchangeRateRpcService;
import com.selbelor.modules.rebate.rpc.BpExchangeRateLocalRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BpExchangeRateRpcSingleServiceImpl implements BpExchangeRateLocalRpcService {

    @Resource
    private BpExchangeRateRpcService bpExchangeRateRpcService;

    @Override
    public List<BpExchangeRateDTO> getRateByCurrencys( List<String> originalCurrencys,String targetCurrency) {
        // The currency list, target currency and returned list all pass through untouched; nothing
        // is filtered, cached or null-checked here.
        return bpExchangeRateRpcService.getRateByCurrencys(originalCurrencys,targetCurrency);
    }

}
