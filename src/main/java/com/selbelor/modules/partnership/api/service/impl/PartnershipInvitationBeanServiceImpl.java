/*
 * Exposes partnership invitation creation and reply through PartnershipInvitationRpcService by
 * forwarding the fastjson2 JSONObject parameters to PartnershipInvitationService.
 */
package com.selbelor.modules.partnership.api.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.partnership.api.service.PartnershipInvitationRpcService;
import com.selbelor.modules.partnership.service.PartnershipInvitationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 协同邀请
 */
@Service
public class PartnershipInvitationBeanServiceImpl implements PartnershipInvitationRpcService {

    @Autowired
    private PartnershipInvitationService partnershipInvitationService;

    /**
     * Returns nothing, so the caller learns the outcome only from the service's effects or from an
     * exception it throws.
     */
    public void createInvitation(JSONObject params) {
        partnershipInvitationService.createInvitation(params);
    }

    /**
     * The reply parameters pass through unchanged and unchecked.
     */
    public void replyInvitation(JSONObject params) {
        partnershipInvitationService.replyInvitation(params);
    }

}
