/*
 * Registered under the bean name replyInvitation as a WorkOrderApiService, so it can be looked up
 * by that name. It forwards the raw JSON parameters unchanged to the supplier-side reply RPC.
 */
package com.selbelor.modules.partnership.api.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.partnership.rpc.service.PartnershipInvokeSupplierRpcService;
import com.selbelor.modules.workorder.service.WorkOrderApiService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service(value = "replyInvitation")
public class ReplyInvitationServiceImpl implements WorkOrderApiService {

    @Autowired
    @Lazy
    private PartnershipInvokeSupplierRpcService invokeSupplierRpcService;

    @Override
    public String invoke(JSONObject param) {
        // The RPC returns nothing, so the fixed SUCCESS string means only that no exception
        // escaped the call.
        invokeSupplierRpcService.replyInvitation(param);
        return "SUCCESS";
    }
}
