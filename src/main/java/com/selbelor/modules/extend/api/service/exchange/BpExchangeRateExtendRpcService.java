/*
 * Declares a single lookup of one exchange rate record for a pair of currency codes, quote
 * currency first.
 */
package com.selbelor.modules.extend.api.service.exchange;

import com.selbelor.modules.extend.api.dto.exchange.BpExchangeRateExtDTO;

public interface BpExchangeRateExtendRpcService {

    /**
     * 单笔汇率查询
     *
     * @param exportCurrency 报价币种
     * @param importCurrency 本位币
     * @return
     */
    BpExchangeRateExtDTO getBpExchangeRate(String exportCurrency, String importCurrency);

}
