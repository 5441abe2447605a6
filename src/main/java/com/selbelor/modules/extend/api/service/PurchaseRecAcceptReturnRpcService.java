package com.selbelor.modules.extend.api.service;

/**
 * Counts are scoped to both the purchaser account and the order number.
 */
public interface PurchaseRecAcceptReturnRpcService {


    /**
     * 通过elsAccount 、 orderNumber 统计采购 REC_ACCEPT_RETURN 数量
     * @param elsAccount : 采购平台的账号ID
     * @param orderNumber : 采购订单号
     * @return
     */
    Integer purchaseRecAcceptReturnCount(String elsAccount , String orderNumber);

}
