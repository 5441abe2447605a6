package com.selbelor.modules.bidding.api.service;

/**
 *   RPC 接口
 */
public interface PurchaseMarginRecordRpcService {

    /**
     * 退还保证金或扣除状态改变
     * @param fkMarginId  主键id
     * @param  sourceStatus  待改变的  状态
     */
    void updateMarginRecordStatus(String fkMarginId, String sourceStatus);
}
