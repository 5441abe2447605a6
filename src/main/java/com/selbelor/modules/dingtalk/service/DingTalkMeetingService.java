package com.selbelor.modules.dingtalk.service;

import com.selbelor.modules.dingtalk.entity.DingTalkMeetingReq;
import com.selbelor.modules.dingtalk.entity.DingTalkMeetingResp;

import java.util.List;

/**
 * 钉钉视频会议与群会话：参会人按 SRM 账号绑定的手机号对应到钉钉用户
 */
public interface DingTalkMeetingService {

    /**
     * 发起视频会议
     *
     * @param meetingReq 请求
     * @return 入会链接及未能邀请的参会人
     */
    DingTalkMeetingResp creatMeeting(DingTalkMeetingReq meetingReq);

    /**
     * 按手机号建钉钉群会话，第一个手机号的用户为群主
     *
     * @param mobiles 手机号
     * @return 钉钉返回的结果，失败时为 null
     */
    String creatChat(List<String> mobiles);
}
