package com.selbelor.modules.electronsign.esign.rpc.service;

import com.selbelor.modules.electronsign.esign.vo.PurchaseActivityConfirmHeadDTO;

/**
 * 电子签章调用活动确认模块
 */
public interface EsignInvokeActivityRpcService {

    /**
     * 按id取活动确认单
     */
    PurchaseActivityConfirmHeadDTO getConfirmHeadForId(String id);
}
