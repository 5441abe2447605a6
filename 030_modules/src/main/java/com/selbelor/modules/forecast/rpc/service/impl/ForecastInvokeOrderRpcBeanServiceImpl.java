/*
 * Answers forecast order-quantity queries by passing the ForecastReportDTO straight to
 * PurchaseOrderItemRpcService and returning its BigDecimal unchanged.
 */
package com.selbelor.modules.forecast.rpc.service.impl;

import com.selbelor.modules.forecast.rpc.service.ForecastInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.ForecastReportDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ForecastInvokeOrderRpcBeanServiceImpl implements ForecastInvokeOrderRpcService {
    /**
     * No name is given, so the field is resolved by its type.
     */
    @Resource
    private PurchaseOrderItemRpcService purchaseOrderItemRpcService;

    public BigDecimal getOrderQuantity(ForecastReportDTO dto) {
        return purchaseOrderItemRpcService.getOrderQuantity(dto);
    }
}
