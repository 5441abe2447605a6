/*
 * Exposes handover operations under the RPC name enquiryDeliverToRpcServiceImpl and forwards each
 * call unchanged to the purchase enquiry head service, so that service alone decides what a
 * handover does.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import com.selbelor.common.api.service.BusinessDeliverToRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;

import javax.annotation.Resource;

/**
 * Thin adapter that hands work handover requests straight to the purchase enquiry service.
 */
@RpcService(value = "enquiryDeliverToRpcServiceImpl")
public class EnquiryDeliverToDubboServiceImpl implements BusinessDeliverToRpcService {

    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Override
    public void workDeliverTo(String sourceUserId, String targetUserId) {
        // Both user ids pass through with no checks here, so null or equal ids reach the service
        // as given.
        purchaseEnquiryHeadService.workDeliverTo(sourceUserId, targetUserId);
    }

    @Override
    public void businessDeliverTo(String businessId, String targetUserId) {
        purchaseEnquiryHeadService.businessDeliverTo(businessId, targetUserId);
    }
}
