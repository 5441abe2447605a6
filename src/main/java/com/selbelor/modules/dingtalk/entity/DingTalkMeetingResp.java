package com.selbelor.modules.dingtalk.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 发起钉钉视频会议的结果
 */
@Data
public class DingTalkMeetingResp implements Serializable {

    /**
     * externalLinkUrl is the join link. The two lists carry the invitees who could not be invited.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 入会链接
     */
    private String externalLinkUrl;

    /**
     * 不在钉钉应用中的参会人（姓名）
     */
    private List<String> unauthorizedMobiles;

    /**
     * 未绑定手机号的参会人
     */
    private List<String> withoutPhoneSubAccounts;

    /**
     * 发给参会人的会议消息
     */
    private String meetingMsg;
}
