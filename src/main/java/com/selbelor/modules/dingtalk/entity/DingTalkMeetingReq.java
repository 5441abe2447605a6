package com.selbelor.modules.dingtalk.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 发起钉钉视频会议的请求
 */
@Data
public class DingTalkMeetingReq implements Serializable {

    /**
     * Both user fields hold SRM sub-account ids, not DingTalk ids. They are matched to DingTalk
     * users by bound mobile.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 会议标题
     */
    private String confTitle;

    /**
     * 会议创建人（SRM 子账号ID）
     */
    private String createUserId;

    /**
     * 参会人（SRM 子账号ID）
     */
    private List<String> inviteUserIdList;
}
