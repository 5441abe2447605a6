/*
 * Forwards the question of how much has already been ordered for a forecast report to the order
 * module. On each call it looks up the PurchaseOrderItemRpcService implementation through
 * SrmRpcUtil and returns that service's answer unchanged.
 */
package com.selbelor.modules.forecast.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.forecast.rpc.service.ForecastInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.ForecastReportDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;

import java.math.BigDecimal;

import org.springframework.stereotype.Service;

@Service
public class ForecastInvokeOrderRpcDubboServiceImpl implements ForecastInvokeOrderRpcService {

    @Override
    @SuppressWarnings("all")
    public BigDecimal getOrderQuantity(ForecastReportDTO dto) {
        // The implementation is looked up on every call rather than injected, so nothing from one
        // lookup is kept for the next.
        PurchaseOrderItemRpcService orderItemRpcService = SrmRpcUtil.getExecuteServiceImpl(
                PurchaseOrderItemRpcService.class);
        return orderItemRpcService.getOrderQuantity(dto);
    }
}
