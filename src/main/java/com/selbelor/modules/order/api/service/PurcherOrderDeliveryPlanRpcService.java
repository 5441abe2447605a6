package com.selbelor.modules.order.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;

import java.util.List;

/**
 * 订单交货计划（供绩效明细统计使用）
 */
public interface PurcherOrderDeliveryPlanRpcService {

    /**
     * Plans by their ids; updatePurchaseOrderDeliveryPlanByIds takes the same DTO type back.
     */
    List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByIds(List<String> orderDeliveryPlanIds);

    void updatePurchaseOrderDeliveryPlanByIds(List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList);

    /** 已确认的交货计划数 */
    Integer selectOrderDeliveryPlanConfirmCount();

    /** 已确认的交货计划，按 lastParam（如 "limit 0,500"）分页 */
    List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByPage(String lastParam);
}
