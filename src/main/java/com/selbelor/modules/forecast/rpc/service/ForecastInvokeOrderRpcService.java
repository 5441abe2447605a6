package com.selbelor.modules.forecast.rpc.service;

import com.selbelor.modules.order.api.dto.ForecastReportDTO;

import java.math.BigDecimal;

/**
 * What the forecast module asks of the order module: the ordered quantity of a report line.
 */
public interface ForecastInvokeOrderRpcService {

    /**
     * Returns the ordered quantity of the report line the dto describes, as BigDecimal so
     * fractional quantities keep their scale.
     */
    BigDecimal getOrderQuantity(ForecastReportDTO dto);
}
