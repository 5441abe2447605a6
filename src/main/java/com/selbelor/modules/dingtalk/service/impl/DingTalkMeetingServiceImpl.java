/*
 * Creates a DingTalk video conference from sub-account ids and builds a reply carrying the join
 * link. One access token is fetched, the organizer is resolved through checkCreateUserAuth, and
 * any gap there aborts the call. Each invitee's phone is then mapped to a userId and a unionId,
 * and invitees who can't be resolved are collected instead of failing the call. The unionIds go to
 * DingTalkMeetingUtil.creatMeeting, and unresolved accounts are listed beside the link. creatChat
 * separately turns phone numbers into userIds and opens a group chat.
 */
package com.selbelor.modules.dingtalk.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.dingtalkconference_1_0.models.CreateVideoConferenceResponseBody;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.dingtalk.entity.DingTalkMeetingReq;
import com.selbelor.modules.dingtalk.entity.DingTalkMeetingResp;
import com.selbelor.modules.dingtalk.rpc.service.MeetingElsAccountApiRpcService;
import com.selbelor.modules.dingtalk.service.DingTalkMeetingService;
import com.selbelor.modules.dingtalk.utils.DingTalkChatUtil;
import com.selbelor.modules.dingtalk.utils.DingTalkMeetingUtil;
import com.selbelor.modules.dingtalk.utils.DingTalkOauthUtil;
import com.selbelor.modules.dingtalk.utils.DingTalkUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class DingTalkMeetingServiceImpl implements DingTalkMeetingService {

    @Autowired
    private MeetingElsAccountApiRpcService elsAccountApiRpcService;

    @Override
    public DingTalkMeetingResp creatMeeting(DingTalkMeetingReq meetingReq) {
        // The title is checked first, so a blank title fails before any token or account call is
        // made.
        if(StrUtil.isBlank(meetingReq.getConfTitle())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MIBDxOLVW_f1b3b3cc", "会议标题不能为空！"));
        }

        // Starts empty so that a token call that returns nothing is caught by the blank check
        // below, as well as one that throws.
        String accesToken = "";
        // Invitees the DingTalk app does not know, recorded by real name; the meeting is still
        // created without them.
        List<String> unauthorizedSubAccounts = new ArrayList<>();
        List<String> withoutPhoneSubAccounts = new ArrayList<>();
        try {
            accesToken = DingTalkOauthUtil.getAccessToken();
        }catch (Exception e){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SMIIWWWWWWWWWWKmW_25f06c04", "获取钉钉accesToken失败!"));
        }
        if(StrUtil.isBlank(accesToken)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SMIIWWWWWWWWWWLVW_25c50018", "获取钉钉accesToken为空!"));
        }
        List<String> unionIds = new ArrayList<>();
        //会议创建人unionId
        String createUserUnionId = checkCreateUserAuth(meetingReq.getCreateUserId(), accesToken);


        List<String> inviteUserMobileList = new ArrayList<>();
        //查询参与人账号信息=》手机号码
        List<ElsSubAccountDTO> subAccountDTOList = elsAccountApiRpcService.searchSubAccountInfoByIds(meetingReq.getInviteUserIdList());
        if(subAccountDTOList!=null && subAccountDTOList.size()>0 ){
            for (ElsSubAccountDTO dto : subAccountDTOList) {
                if(StrUtil.isNotBlank(dto.getPhone())){
                    inviteUserMobileList.add(dto.getPhone());
                }else {
                    withoutPhoneSubAccounts.add(dto.getSubAccount());
                }
            }
        }

        // Each invitee with a phone is resolved in two DingTalk calls, phone to userId and then
        // userId to unionId, reusing the one token fetched above.
        for (ElsSubAccountDTO subAccountDTO : subAccountDTOList) {
            String mobile = subAccountDTO.getPhone();
            if(StrUtil.isBlank(mobile)){
                withoutPhoneSubAccounts.add(subAccountDTO.getRealname());
                continue;
            }
            log.info("会议参加人手机号码[{}]",mobile);
            String userId = DingTalkUserInfoUtil.searchUserIdByMobile(mobile, accesToken);
            // searchUserIdByMobile returns an empty string both when DingTalk answers with an
            // error and when the call throws ApiException, so either case marks the invitee as not
            // in the app.
            if(StrUtil.isBlank(userId)){
                //钉钉应用中不存在
                unauthorizedSubAccounts.add(subAccountDTO.getRealname());
                continue;
            }
            String unionId = DingTalkUserInfoUtil.searchUnionIdByUserId(userId, accesToken);
            log.info("钉钉视频会议，手机号[{}]获取到的unionId为[{}]",mobile,unionId);
            unionIds.add(unionId);
        }
        CreateVideoConferenceResponseBody meeting;
        try {
            meeting = DingTalkMeetingUtil.creatMeeting(meetingReq.getConfTitle(), createUserUnionId, unionIds, accesToken);
            log.info("钉钉视频会议，发起会议返回结果数据为[{}]", JSONObject.toJSONString(meeting));
        }catch (Exception e){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MIcIKmW_77c4e09a", "会议创建失败!"));
        }
        // A null body is treated the same as a thrown exception, with the same translated error.
        if(meeting==null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MIcIKmW_77c4e09a", "会议创建失败!"));
        }

        DingTalkMeetingResp resp = new DingTalkMeetingResp();

        resp.setExternalLinkUrl(meeting.getExternalLinkUrl());

        StringBuffer meetingMsgSb = new StringBuffer();
        // The message starts with a header line, then the link in an a(url)[url] form with the URL
        // written twice.
        meetingMsgSb.append("钉钉视频会议入会链接为:").append("\r\n")
                .append("a(").append(meeting.getExternalLinkUrl()).append(")[").append(meeting.getExternalLinkUrl()).append("]");

        // The list holds real names, which are also joined with commas into a note on its own
        // line; names A and B give 账号【A,B】 followed by the not-in-app text.
        if(unauthorizedSubAccounts.size()>0){
            resp.setUnauthorizedMobiles(unauthorizedSubAccounts);
            String unauthorizedStr = StrUtil.join(",", unauthorizedSubAccounts.toArray());
            meetingMsgSb.append("\r\n")
                    .append("账号【").append(unauthorizedStr).append("】不存在当前钉钉应用中，请联系相关钉钉管理员!");
        }
        // Same pattern for accounts without a phone, appended after the not-in-app note when both
        // exist.
        if(withoutPhoneSubAccounts.size()>0){
            resp.setWithoutPhoneSubAccounts(withoutPhoneSubAccounts);
            String withoutPhoneStr = StrUtil.join(",", withoutPhoneSubAccounts.toArray());
            meetingMsgSb.append("\r\n")
                    .append("账号【").append(withoutPhoneStr).append("】账号未在SRM系统绑定手机号码，需要绑定后才能进行钉钉视频会议!");
        }
        resp.setMeetingMsg(meetingMsgSb.toString());
        return resp;
    }

    /**
     * Resolves the organizer's sub-account id to a DingTalk unionId, throwing a translated
     * ELSBootException at the first failing step: blank id, no account record, blank phone, or
     * phone unknown to the app. Only the first record returned for the id is used.
     */
    private String checkCreateUserAuth(String createUserId, String accesToken){
        if(StrUtil.isBlank(createUserId)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MIcILxOLVW_8efb446a", "会议创建人不能为空!"));
        }
        List<String> subAccountIds = new ArrayList<>();
        subAccountIds.add(createUserId);
        //获取会议创建人的账号信息
        List<ElsSubAccountDTO> subAccountDTOList = elsAccountApiRpcService.searchSubAccountInfoByIds(subAccountIds);
        if(subAccountDTOList==null || subAccountDTOList.size()==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SMxuMIcILeyVHW_74975bbd", "获取不到会议创建人账号信息！"));
        }
        String phone = subAccountDTOList.get(0).getPhone();
        if(StrUtil.isBlank(phone)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MIcILeyLKWWWHeyIltyoW_9d0611a3", "会议创建人账号未在SRM系统绑定手机号码！"));
        }
        log.info("会议创建人手机号码[{}]",phone);
        String userId = DingTalkUserInfoUtil.searchUserIdByMobile(phone, accesToken);
        if(StrUtil.isBlank(userId)){
            // The organizer's real name fills the ${0} placeholder of the translated message.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MIcIL[0]xMKIIdjsVKHHeRvjlb_d9553937", "会议创建人[${0}]不存在钉钉应用中，请联系系统管理员授权", new String[]{subAccountDTOList.get(0).getRealname()}));
        }
        String unionId = DingTalkUserInfoUtil.searchUnionIdByUserId(userId, accesToken);
        System.out.println("---------》"+unionId);
        return unionId;
    }

    /**
     * Opens a DingTalk group chat for the given phone numbers and returns what createDingTalkChat
     * returns; failures are logged and yield null instead of an exception.
     */
    @Override
    public String creatChat(List<String> mobiles){
        String accesToken = "";
        try {
            accesToken = DingTalkOauthUtil.getAccessToken();
        }catch (Exception e){
            log.error(e.getMessage());
        }
        if(StrUtil.isNotBlank(accesToken)){
            List<String> userIds = new ArrayList<>();
            for (String mobile : mobiles) {
                String userId = DingTalkUserInfoUtil.searchUserIdByMobile(mobile, accesToken);
                System.out.println("mobile---------》"+mobile);
                System.out.println("userId---------》"+userId);
                userIds.add(userId);
            }
            try {
                // The first mobile's user is passed as the chat owner, with a fixed title; an
                // empty mobiles list makes get(0) throw inside this try, so that case also ends in
                // null.
                String dingTalkChat = DingTalkChatUtil.createDingTalkChat("钉钉群会话测试3", userIds.get(0), userIds, accesToken);
                System.out.println("---------》"+dingTalkChat);
                return dingTalkChat;
            }catch (Exception e){
                log.error(e.getMessage());
            }
        }
        return null;
    }

}
