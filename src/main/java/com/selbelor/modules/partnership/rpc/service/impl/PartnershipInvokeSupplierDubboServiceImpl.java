/*
 * Implements both invitation operations by resolving a PartnershipInvitationRpcService through
 * SrmRpcUtil on each call and forwarding the JSON unchanged. No remote reference is held between
 * calls, and any exception from the resolved service reaches the caller as is.
 */
package com.selbelor.modules.partnership.rpc.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.partnership.api.service.PartnershipInvitationRpcService;
import com.selbelor.modules.partnership.rpc.service.PartnershipInvokeSupplierRpcService;

import org.springframework.stereotype.Service;

@Service
public class PartnershipInvokeSupplierDubboServiceImpl implements PartnershipInvokeSupplierRpcService {

    @Override
    public void createInvitation(JSONObject param) {
        SrmRpcUtil.getExecuteServiceImpl(PartnershipInvitationRpcService.class).createInvitation(param);
    }

    @Override
    public void replyInvitation(JSONObject param) {
        SrmRpcUtil.getExecuteServiceImpl(PartnershipInvitationRpcService.class).replyInvitation(param);
    }

}
