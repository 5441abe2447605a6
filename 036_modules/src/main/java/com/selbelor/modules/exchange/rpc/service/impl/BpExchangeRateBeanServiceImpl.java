/*
 * Exposes exchange-rate lookups to remote callers: the currency list and target currency go
 * unchanged to the local BpExchangeRateService, and the rate view objects it returns come back as
 * BpExchangeRateDTO objects.
 */
package com.selbelor.modules.exchange.rpc.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.exchange.rpc.srevice.BpExchangeRateRpcService;
import com.selbelor.modules.exchange.service.BpExchangeRateService;
import com.selbelor.modules.exchange.vo.BpExchangeRateVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BpExchangeRateBeanServiceImpl implements BpExchangeRateRpcService {

    @Autowired
    private BpExchangeRateService exchangeRateService;

    @Override
    public List<BpExchangeRateDTO> getRateByCurrencys(List<String> originalCurrencys, String targetCurrency) {
        List<BpExchangeRateVO> currencys = exchangeRateService.getRateByCurrencys(originalCurrencys,targetCurrency);
        // The returned view objects become BpExchangeRateDTO objects through
        // SysUtil.copyProperties, so remote callers receive the transfer type and not the
        // service's VO type.
        return SysUtil.copyProperties(currencys,BpExchangeRateDTO.class);
    }
}
