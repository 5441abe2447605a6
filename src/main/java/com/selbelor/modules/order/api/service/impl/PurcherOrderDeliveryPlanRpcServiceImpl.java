package com.selbelor.modules.order.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.api.service.PurcherOrderDeliveryPlanRpcService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The order module, which keeps the order delivery plans, is not part of this program: each call answers that the order service is missing.
 */
@Service
public class PurcherOrderDeliveryPlanRpcServiceImpl implements PurcherOrderDeliveryPlanRpcService {

    @Override
    public List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByIds(List<String> orderDeliveryPlanIds) {
        throw missing();
    }

    @Override
    public void updatePurchaseOrderDeliveryPlanByIds(List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList) {
        throw missing();
    }

    @Override
    public Integer selectOrderDeliveryPlanConfirmCount() {
        throw missing();
    }

    @Override
    public List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByPage(String lastParam) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("订单服务（order）不在本程序中");
    }
}
