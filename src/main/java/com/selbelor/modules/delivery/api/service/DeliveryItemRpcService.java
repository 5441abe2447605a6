package com.selbelor.modules.delivery.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryItemDTO;

import java.util.List;

/**
 * 采购收货单行（供其他模块查询）
 */
public interface DeliveryItemRpcService {

    /** 按来源行id（订单交货计划、送货通知）查询收货单行 */
    List<PurchaseDeliveryItemDTO> selectDeliveryItemList(List<String> sourceIds);
}
