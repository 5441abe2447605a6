package com.selbelor.modules.partnership.api.service;

import com.alibaba.fastjson2.JSONObject;

/**
 * 协作伙伴同步创建伙伴
 */
public interface PartnershipInvitationRpcService {

    /**
     * 创建邀请
     * @param params 邀请参数
     */
    void createInvitation (JSONObject params);

    /**
     * 回复邀请
     * @param params 回复参数
     */
    void replyInvitation (JSONObject params);
}
