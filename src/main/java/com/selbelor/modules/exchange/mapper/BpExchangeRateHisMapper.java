/*
 * Mapper for exchange-rate history rows that offers only the inherited ElsBaseMapper operations.
 */
package com.selbelor.modules.exchange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.exchange.entity.BpExchangeRateHis;

public interface BpExchangeRateHisMapper extends ElsBaseMapper<BpExchangeRateHis> {

}
