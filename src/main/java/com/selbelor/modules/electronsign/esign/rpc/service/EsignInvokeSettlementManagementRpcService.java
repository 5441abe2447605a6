package com.selbelor.modules.electronsign.esign.rpc.service;

import com.selbelor.modules.electronsign.esign.vo.PurchaseSettlementManagementHeadDTO;

/**
 * 电子签章调用结算管理模块
 */
public interface EsignInvokeSettlementManagementRpcService {

    /**
     * 按id取结算单（销售方）
     */
    PurchaseSettlementManagementHeadDTO getSaleById(String id);
}
