package com.selbelor.modules.delivery.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;

import java.util.List;

/**
 * 送货通知单（供绩效明细统计使用）
 */
public interface PurchaseDeliverNoticeRpcService {

    /**
     * Null or empty ids return an empty list without a query.
     */
    List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByIds(List<String> deliveryNoticeIds);

    /**
     * Each notice is written by its id, and only its non-null fields change.
     */
    void updatePurchaseDeliveryNotivceByIds(List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNotices);

    /** 已确认的送货通知数 */
    Integer selectDeliveryNoticeConfirmCount();

    /** 已确认的送货通知，按 lastParam（如 "limit 0,500"）分页 */
    List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByPage(String lastParam);
}
