/*
 * Registers bidding handover operations as the RPC service "ebiddingDeliverToRpcServiceImpl"; it
 * keeps no state, and results and exceptions come straight from the purchase bidding head service.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import com.selbelor.common.api.service.BusinessDeliverToRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;

import javax.annotation.Resource;

/**
 * 业务流程交接待办
 */
@RpcService("ebiddingDeliverToRpcServiceImpl")
public class EbiddingDeliverToDubboServiceImpl implements BusinessDeliverToRpcService {

    /**
     * Both handover operations are passed straight to the head service.
     */
    @Resource
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    /**
     * Arguments are forwarded in the same order, with no null or blank check here.
     */
    public void workDeliverTo(String sourceUserId, String targetUserId) {
        purchaseEbiddingHeadService.workDeliverTo(sourceUserId, targetUserId);
    }

    /**
     * Unlike workDeliverTo, the first argument is a business id rather than a user id.
     */
    public void businessDeliverTo(String businessId, String targetUserId) {
        purchaseEbiddingHeadService.businessDeliverTo(businessId, targetUserId);
    }
}
