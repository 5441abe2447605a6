/*
 * Serves exchange-rate lookups through the RPC interface by handing them to the local
 * exchange-rate service and copying the results into DTOs. One method uses the mapper query that
 * pairs source currencies with a target currency. The other builds its own query for the current
 * tenant's rates that are valid at the moment of the call.
 */
package com.selbelor.modules.exchange.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.exchange.entity.BpExchangeRate;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.exchange.rpc.srevice.BpExchangeRateRpcService;
import com.selbelor.modules.exchange.service.BpExchangeRateService;
import com.selbelor.modules.exchange.vo.BpExchangeRateVO;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class BpExchangeRateBeanServiceImpl implements BpExchangeRateRpcService {

    @Autowired
    private BpExchangeRateService exchangeRateService;


    @Override
    public List<BpExchangeRateDTO> getRateByCurrencys(List<String> originalCurrencys, String targetCurrency) {
        // The result depends wholly on the mapper query behind the service method. This layer only
        // maps the VO fields onto the DTO type.
        List<BpExchangeRateVO> currencys = exchangeRateService.getRateByCurrencys(originalCurrencys, targetCurrency);
        return SysUtil.copyProperties(currencys, BpExchangeRateDTO.class);
    }

    @Override
    public List<BpExchangeRateDTO> getEffectiveRateByCurrencys(List<String> currencyList) {
        // A null or empty list returns an empty result without running a query.
        if (CollectionUtil.isEmpty(currencyList)) {
            return Collections.emptyList();
        }
        // Rows match on original currency only, so rates for every target currency come back. Both
        // date bounds are inclusive: a rate whose expire time equals the current instant is still
        // returned.
        List<BpExchangeRate> exchangeRateList = exchangeRateService.lambdaQuery()
                .in(BpExchangeRate::getOriginalCurrency, currencyList)
                .eq(BpExchangeRate::getElsAccount, TenantContext.getTenant())
                .le(BpExchangeRate::getEffectiveTime, new Date())
                .ge(BpExchangeRate::getExpireTime, new Date())
                .list();
        return SysUtil.copyProperties(exchangeRateList, BpExchangeRateDTO.class);
    }
}
