package com.selbelor.modules.partnership.service;

import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.partnership.entity.PartnershipInvitation;
import com.selbelor.modules.partnership.vo.InvitationVO;

/**
 * 合作对接中心_发起邀约
 */
public interface PartnershipInvitationService extends IService<PartnershipInvitation> {

    /**
     * 发起邀约
     * @param invitationVO
     */
    void add(InvitationVO invitationVO);

    /**
     * 创建邀约
     * @param param
     */
    void createInvitation(JSONObject param);

    /**
     * 回复邀约
     * @param params
     */
    void replyInvitation(JSONObject params);

    /**
     * 提醒接收方
     * @param invitation
     */
    void remind(PartnershipInvitation invitation);

    /**
     * 接收方确认合作，进行注册（不熟悉 -> 潜在）
     * @param invitationVO
     */
    String confirm(InvitationVO invitationVO);

    /**
     * 拒绝合作
     * @param partnershipInvitation
     */
    void reject(PartnershipInvitation partnershipInvitation);
}
