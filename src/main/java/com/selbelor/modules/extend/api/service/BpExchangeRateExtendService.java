package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.BpExchangeRateExtendDTO;

/**
 * 汇率管理
 */
public interface BpExchangeRateExtendService {
    /**
     * 根据源货币和目标货币获取对应汇率数据
     *
     * @param sourceCurrency 源货币
     * @param targetCurrency 目标货币
     * @param date           日期
     * @return BpExchangeRateExtendDTO {@link BpExchangeRateExtendDTO}
     */
    BpExchangeRateExtendDTO getByCurrency(String sourceCurrency, String targetCurrency, String date);
}
