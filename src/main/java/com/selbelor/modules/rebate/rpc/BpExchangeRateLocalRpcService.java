/*
 * Declares one lookup that takes a list of currency codes and an account string and returns the
 * exchange-rate DTOs for them.
 */
package com.selbelor.modules.rebate.rpc;

import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;

import java.util.List;

public interface BpExchangeRateLocalRpcService {
    /**
     * 通过币种查询汇率
     *
     * @param currencys
     * @param elsAccount
     * @return
     */
    List<BpExchangeRateDTO> getRateByCurrencys(List<String> currencys, String elsAccount);

}
