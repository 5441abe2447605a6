package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.dto.PurchaseOrderDeliveryPlanExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseOrderDeliveryPlanExtRpcService;
import com.selbelor.modules.extend.api.service.PurchaseOrderHeadExtRpcService;
import com.selbelor.modules.extend.api.service.PurchaseOrderItemExtRpcService;

import java.time.LocalDate;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The order module, which keeps the order heads, lines and delivery plans that the performance
 * source data read, is not part of this program: each call answers that the order service is missing.
 */
@Service
public class OrderExtMissingRpcServiceImpl implements PurchaseOrderDeliveryPlanExtRpcService, PurchaseOrderItemExtRpcService, PurchaseOrderHeadExtRpcService {

    @Override
    public List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanList() {
        throw missing();
    }

    @Override
    public List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanList(String startTime, String endTime) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanList(LocalDate startDate, LocalDate endDate) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanListByDate(LocalDate startDate, LocalDate endDate) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderItemExtDTO> listPurchaseOrderItemByOrderNumber(List<String> orderNumberList) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderHeadExtDTO> selectPurcherOrderHeadByNumbers(List<String> orderNumberList) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("订单服务（order）不在本程序中");
    }
}
