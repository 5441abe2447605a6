package com.selbelor.modules.demand.rpc;

/**
 * @Description: 预算模块恢复方法
 */
public interface BudgetManageLocalRpcService {
    


    /**
     * 请购单转订单释放预算可用
     * @param requestOrderId  请购单id
     */
    void requestToOrderChangeBudgetAmount(String requestOrderId);
    
    /**
     * 采购订单在线修改可用（异常单）
     * @param orderId 订单id
     */
    void refundOfActualUsedAmount(String orderId);

    // 并货池订单释放预算可用
    void demandPoolRefund(String itemId, String releaseBudget);
    // 采购订单释放预算可用
    void refundOfOccupiedAmount(String orderId);

}
