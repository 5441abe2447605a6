/*
 * Declares the service contract for partnership invitations. It covers sending, reminding,
 * confirming and rejecting invitations, and takes JSON payloads to record an invitation on the
 * invitee side and its reply on the inviter side.
 */
package com.selbelor.modules.partnership.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.partnership.entity.PartnershipInvitation;
import com.selbelor.modules.partnership.vo.InvitationVO;

/**
 * Extending MyBatis-Plus IService adds generic CRUD on PartnershipInvitation rows. Only confirm
 * returns a value, a String.
 */
public interface PartnershipInvitationService extends IService<PartnershipInvitation> {

    /**
     * 发送邀约
     *
     * @param invitationVO
     */
    void add(InvitationVO invitationVO);

    /**
     * 工业互联网平台在被邀约方创建邀约记录
     *
     * @param param
     */
    void createInvitation(JSONObject param);

    /**
     * 工业互联网平台在邀约方更新邀约结果
     *
     * @param param
     */
    void replyInvitation(JSONObject param);

    /**
     * 邀约提醒
     *
     * @param invitation
     */
    void remind(PartnershipInvitation invitation);

    /**
     * 确认邀约
     *
     * @param invitationVO
     * @return
     */
    String confirm(InvitationVO invitationVO);

    /**
     * 拒绝邀约
     *
     * @param partnershipInvitation
     */
    void reject(PartnershipInvitation partnershipInvitation);

}
