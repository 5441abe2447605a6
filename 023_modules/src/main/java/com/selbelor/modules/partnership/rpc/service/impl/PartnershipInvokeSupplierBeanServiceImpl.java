/*
 * Passes partnership invitation requests, carried as JSON objects, straight on to the invitation
 * RPC service. Both methods hand the parameter over unchanged and return nothing, so any
 * validation or failure comes from that service.
 */
package com.selbelor.modules.partnership.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.partnership.api.service.PartnershipInvitationRpcService;
import com.selbelor.modules.partnership.rpc.service.PartnershipInvokeSupplierRpcService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PartnershipInvokeSupplierBeanServiceImpl implements PartnershipInvokeSupplierRpcService {

    @Resource
    @Lazy
    private PartnershipInvitationRpcService partnershipInvitationRpcService;

    @Override
    public void createInvitation(JSONObject param) {
        partnershipInvitationRpcService.createInvitation(param);
    }

    @Override
    public void replyInvitation(JSONObject param) {
        partnershipInvitationRpcService.replyInvitation(param);
    }
}
