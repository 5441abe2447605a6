package com.selbelor.modules.demand.service;

import com.selbelor.modules.demand.entity.PurchaseRequestItem;

import java.util.List;

/**
 * Turns purchase request items into purchase orders. Items that cannot be converted get a fail
 * reason instead.
 */
public interface AutoRequestToOrderService {

    /**
     * 处理自动转采购订单
     * @param traceId 追踪号
     * @param purchaseRequestItemList 采购申请数据
     * @param isJob 是否由定时任务调用
     */
    void processAutoRequestToOrder(String traceId,List<PurchaseRequestItem> purchaseRequestItemList, boolean isJob);
}
