/*
 * Implements the rebate module's local exchange-rate lookup by forwarding each call, with its
 * arguments unchanged, to the exchange module's BpExchangeRateRpcService.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.exchange.rpc.srevice.BpExchangeRateRpcService;
import com.selbelor.modules.rebate.rpc.BpExchangeRateLocalRpcService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class BpExchangeRateRpcDubboServiceImpl implements BpExchangeRateLocalRpcService {

    @Override
    public List<BpExchangeRateDTO> getRateByCurrencys(List<String> originalCurrencys, String targetCurrency) {
        // The remote service is resolved through SrmRpcUtil on every call instead of being held in
        // a field, and its list is returned as-is.
        BpExchangeRateRpcService bpExchangeRateRpcService = SrmRpcUtil.getExecuteServiceImpl(BpExchangeRateRpcService.class);
        return bpExchangeRateRpcService.getRateByCurrencys(originalCurrencys, targetCurrency);
    }

}
