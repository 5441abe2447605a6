/*
 * Looks up the latest exchange rate from one currency to another for callers of the extend RPC
 * interface. The query goes to BpExchangeRateService, and the resulting entity is copied into
 * BpExchangeRateExtDTO by SysUtil.copyProperties.
 */
package com.selbelor.modules.exchange.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.exchange.entity.BpExchangeRate;
import com.selbelor.modules.exchange.service.BpExchangeRateService;
import com.selbelor.modules.extend.api.dto.exchange.BpExchangeRateExtDTO;
import com.selbelor.modules.extend.api.service.exchange.BpExchangeRateExtendRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 汇率服务接口实现
 *
 */
@Service
public class BpExchangeRateExtendRpcServiceImpl implements BpExchangeRateExtendRpcService {

    @Autowired
    private BpExchangeRateService exchangeRateService;

    /**
     * 查询汇率价格
     *
     * @param originalCurrency 源币种
     * @param targetCurrency   目标币种
     */
    @Override
    public BpExchangeRateExtDTO getBpExchangeRate(String originalCurrency, String targetCurrency) {
        LambdaQueryWrapper<BpExchangeRate> queryWrapper = new LambdaQueryWrapper<>();
        // The newest effective time sorts first and the raw limit 1 keeps only that row, so when
        // several rates exist for the same currency pair the most recent one wins; the appended
        // text relies on the database accepting LIMIT syntax.
        queryWrapper
                .eq(BpExchangeRate::getOriginalCurrency, originalCurrency)
                .eq(BpExchangeRate::getTargetCurrency, targetCurrency)
                .orderByDesc(BpExchangeRate::getEffectiveTime)
                .last(" limit 1");
        // Because of the limit, getOne never sees more than one row; it yields null when no rate
        // matches the pair.
        BpExchangeRate exchangeRate = exchangeRateService.getOne(queryWrapper);
        return SysUtil.copyProperties(exchangeRate, BpExchangeRateExtDTO.class);
    }
}
