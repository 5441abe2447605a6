/*
 * Records partnership invitations in which the current tenant invites another account to become
 * its client, and keeps both sides' copies in step. `add` saves the inviter's row, then either
 * blocks a duplicate client link when the target is found on the platform, or pushes the row to
 * the remote system through `callPanshi`. It then notifies the invitee through `sendMessage`.
 * `createInvitation` and `replyInvitation` are the receiving ends of those remote calls, and they
 * link rows through `sourceId`. `confirm` and `reject` record the invitee's answer and send it
 * back remotely only when the inviter's account is not found locally.
 */
package com.selbelor.modules.partnership.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.partnership.entity.PartnershipInvitation;
import com.selbelor.modules.partnership.enumerate.InvitationConfirmStatusEnum;
import com.selbelor.modules.partnership.enumerate.InvitationTypeEnum;
import com.selbelor.modules.partnership.mapper.PartnershipInvitationMapper;
import com.selbelor.modules.partnership.service.PartnershipInvitationService;
import com.selbelor.modules.partnership.vo.InvitationVO;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOtherRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.Date;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service over `PartnershipInvitation` rows; `save`, `getById` and `updateById` come from
 * `BaseServiceImpl`.
 */
@Service
public class PartnershipInvitationServiceImpl extends BaseServiceImpl<PartnershipInvitationMapper, PartnershipInvitation> implements PartnershipInvitationService {

    /**
     * Prefix of the Redis key that throttles reminders; the full key is this prefix plus the
     * invited account, so the limit is per invited account, not per inviter.
     */
    private static final String REMIND_MSG_FLAG = "sys:invitation:remind:";

    @Resource
    private RedisUtil redisUtil;
    @Resource
    private SupplierInvokeOtherRpcService supplierInvokeOtherRpcService;
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * True only when the account lookup returns both an enterprise record and a sub-account for
     * the literal "1001"; a null from either call counts as not existing.
     */
    private boolean isExist(String elsAccount) {
        // 判断工业互联网平台中是否存在
        InvokeAccountRpcService invokeAccountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
        ElsEnterpriseInfoDTO enterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
        ElsSubAccountDTO subAccountDTO = invokeAccountRpcService.getAccount(elsAccount, "1001");
        if (enterpriseInfoDTO != null && subAccountDTO != null) {
            return true;
        }
        return false;
    }

    /**
     * Runs under `SrmTransaction` because it writes a row and then may throw on the duplicate
     * check or on a failed remote call.
     */
    @SrmTransaction
    @Override
    public void add(InvitationVO invitationVO) {
        // 本地新增合作邀约
        PartnershipInvitation invitation = new PartnershipInvitation();
        // The inviter is the current tenant and the target comes from the request, so `elsAccount`
        // and `toElsAccount` are the two ends of the invitation.
        invitation.setElsAccount(TenantContext.getTenant());
        invitation.setInvitingParty(SysUtil.getLoginUser().getEnterpriseName());
        invitation.setInviter(SysUtil.getCurrentBy());
        invitation.setInvitationTime(new Date());
        invitation.setToElsAccount(invitationVO.getElsAccount());
        invitation.setInvitationType(InvitationTypeEnum.CLIENT.getValue());
        invitation.setInvitingObject(invitationVO.getName());
        invitation.setConfirmStatus(InvitationConfirmStatusEnum.UN_CONFIRM.getValue());
        invitation.setSourceAccount(SysUtil.getPurchaseAccount());
        // Saving first gives the row its id before it is serialised below; the remote
        // `createInvitation` stores that id as `sourceId`, which is how a later reply finds this
        // row again.
        save(invitation);

        // Duplicate check: a supplier master-data row whose `els_account` is the target and whose
        // `to_els_account` is the current tenant means the link already exists.
        if (isExist(invitationVO.getElsAccount())) {
            // 对方是注册用户，检查是否客户重复添加
            int count = supplierMasterDataService.count((Wrapper) ((QueryWrapper) new QueryWrapper().eq("els_account", invitation.getToElsAccount())).eq("to_els_account", invitation.getElsAccount()));
            if (count > 0) {
                throw new ELSBootException("对方已经是您的客户，无需重复添加！");
            }
        } else {
            // 对方是未注册用户，通过RPC调用对方系统
            JSONObject body = SysUtil.objectToJSON(invitation);
            JSONObject result = supplierInvokeOtherRpcService.callPanshi("createInvitation", body);
            if (result.getIntValue("code") != 200) {
                throw new ELSBootException("发送合作邀约异常，请售后再试，异常原因：" + result.getString("message"));
            }
        }
        // 站内信和短信通知被邀请方
        JSONObject data = new JSONObject();
        // Message template data shared with `remind`: the inviting company's name and the
        // client-type description.
        data.put("companyName", invitation.getInvitingParty());
        data.put("invitationType", InvitationTypeEnum.CLIENT.getDesc());
        sendMessage(data, invitationVO);
    }

    /**
     * Notification is best effort; every failure, including a missing nested `result` object, is
     * caught and only logged, so callers never see an error from here.
     */
    private void sendMessage(JSONObject data, InvitationVO invitationVO) {
        try {
            JSONArray emailArray = new JSONArray();
            JSONArray phoneArray = new JSONArray();
            JSONObject param = new JSONObject();
            param.put("elsAccount", invitationVO.getElsAccount());
            // Contacts come from the remote system first; if it returns several contacts, each
            // non-blank phone and email is collected.
            JSONObject result = supplierInvokeOtherRpcService.callPanshi("getContacts", param);
            if (result.getIntValue("code") == 200) {
                // The remote reply nests the payload twice, under `result.result.context`.
                JSONObject zhuyeResult = result.getJSONObject("result").getJSONObject("result");
                JSONArray array = zhuyeResult.getJSONArray("context");
                if (array != null && array.size() > 0) {
                    for (Object obj : array) {
                        JSONObject object = (JSONObject) obj;
                        if (StrUtil.isNotBlank(object.getString("phone"))) {
                            phoneArray.add(object.getString("phone"));
                        }
                        if (StrUtil.isNotBlank(object.getString("email"))) {
                            emailArray.add(object.getString("email"));
                        }
                    }
                }
            }
            // The request's own email and phone are used only when the remote lookup produced
            // none. For example, two remote emails and an email typed in the request send to the
            // two remote emails only.
            if (emailArray.size() == 0 && StrUtil.isNotBlank(invitationVO.getEmail())) {
                emailArray.add(invitationVO.getEmail());
            }
            if (phoneArray.size() == 0 && StrUtil.isNotBlank(invitationVO.getPhoneNumber())) {
                phoneArray.add(invitationVO.getPhoneNumber());
            }
            // 站内信和短信通知被邀请方
            JSONObject body = new JSONObject();
            body.put("data", data);
            body.put("emailList", emailArray);
            body.put("phoneList", phoneArray);
            // The send result is not checked; the message may go out with empty lists when no
            // contact was found anywhere.
            supplierInvokeOtherRpcService.callPanshi("invitationMsgSend", body);
        } catch (Exception e) {
            log.error("sendMessage_failed:", e);
        }
    }

    /**
     * Receiving side of the remote `createInvitation` call: stores a local copy of another
     * system's invitation.
     */
    @Override
    public void createInvitation(JSONObject param) {
        PartnershipInvitation invitation = JSON.parseObject(JSON.toJSONString(param), PartnershipInvitation.class);
        // The sender's id moves into `sourceId`, and `id` is cleared so `save` assigns a new local
        // id instead of reusing the foreign one.
        invitation.setSourceId(invitation.getId());
        invitation.setId(null);
        save(invitation);
    }

    /**
     * Receiving side of `replyInvitation`: the incoming `sourceId` is the id of this system's
     * original row from `add`.
     */
    @Override
    public void replyInvitation(JSONObject param) {
        PartnershipInvitation invitation = JSON.parseObject(JSON.toJSONString(param), PartnershipInvitation.class);
        PartnershipInvitation update = new PartnershipInvitation();
        // Only the id and the three confirm fields are set on the update object, so the rest of
        // the stored invitation is left as sent.
        update.setId(invitation.getSourceId());
        update.setConfirmStatus(invitation.getConfirmStatus());
        update.setConfirmPerson(invitation.getConfirmPerson());
        update.setConfirmTime(invitation.getConfirmTime());
        updateById(update);
    }

    /**
     * Re-sends the invitation notice to the invited account, at most once per throttle window for
     * that account.
     */
    @Override
    public void remind(PartnershipInvitation invitation) {
        String toElsAccount = invitation.getToElsAccount();
        // An existing key blocks the call outright; nothing is sent and the key's lifetime is not
        // extended.
        if (redisUtil.hasKey(REMIND_MSG_FLAG + toElsAccount)) {
            throw new ELSBootException("三天内只能提醒一次！");
        }
        JSONObject data = new JSONObject();
        data.put("companyName", invitation.getInvitingParty());
        data.put("invitationType", InvitationTypeEnum.CLIENT.getDesc());
        InvitationVO invitationVO = new InvitationVO();
        // Only the account is filled in, so `sendMessage` has no email or phone fallback here and
        // depends entirely on the remote contact lookup.
        invitationVO.setElsAccount(invitation.getToElsAccount());
        sendMessage(data, invitationVO);
        // Lifetime is 3*24*60*60 = 259200. The flag is set even when `sendMessage` swallowed a
        // failure, so a failed send still uses up the window.
        redisUtil.set(REMIND_MSG_FLAG + toElsAccount, toElsAccount, 3 * 24 * 60 * 60);
    }

    /**
     * Accept path: marks the invitation confirmed, registers the inviter as a potential supplier,
     * and replies remotely when needed; a failed step throws inside `SrmTransaction`.
     */
    @SrmTransaction
    @Override
    public String confirm(InvitationVO invitationVO) {
        // 更新本地邀约状态
        PartnershipInvitation partnershipInvitation = getById(invitationVO.getId());
        partnershipInvitation.setConfirmStatus(InvitationConfirmStatusEnum.CONFIRMED.getValue());
        partnershipInvitation.setConfirmPerson(SysUtil.getLoginUser().getSubAccount());
        partnershipInvitation.setConfirmTime(new Date());
        updateById(partnershipInvitation);
        // 注册供应商并添加客户
        RegisterVO registerVO = new RegisterVO();
        // Registration data is copied by matching property names from the request, then the source
        // type is fixed to the platform-search value.
        BeanUtils.copyProperties(invitationVO, registerVO);
        registerVO.setSourceType(SourceTypeEnum.PLATFIRM_SEARCH.getValue());
        // The generated password is a random UUID with hyphens removed, which gives 32 hex
        // characters.
        registerVO.setPassword(UUID.randomUUID().toString().replace("-", ""));
        // Any result code other than 200 aborts with the registration's own message; the local
        // status update above is part of the same transaction.
        Result<?> registerResult = supplierMasterDataService.unfamiliarToPotential(registerVO);
        if (registerResult.getCode() != 200) {
            throw new ELSBootException(registerResult.getMessage());
        }
        // 调用方是外部用户时通过RPC回复
        if (!isExist(partnershipInvitation.getElsAccount())) {
            // The reply carries the updated row, whose `sourceId` points back to the inviter's
            // original row on the other system; a non-200 code aborts.
            JSONObject body = SysUtil.objectToJSON(partnershipInvitation);
            JSONObject result = supplierInvokeOtherRpcService.callPanshi("replyInvitation", body);
            if (result.getIntValue("code") != 200) {
                throw new ELSBootException("操作失败，异常原因：" + result.getString("message"));
            }
        }
        // On success the caller receives the registration's message text rather than a fixed
        // string.
        return registerResult.getMessage();
    }

    /**
     * Reject path: the same status update as `confirm` but with the rejected value, no supplier
     * registration, and the same conditional remote reply.
     */
    @SrmTransaction
    @Override
    public void reject(PartnershipInvitation partnershipInvitation) {
        // 更新本地邀约状态
        PartnershipInvitation invitation = getById(partnershipInvitation.getId());
        invitation.setConfirmStatus(InvitationConfirmStatusEnum.REJECTED.getValue());
        invitation.setConfirmPerson(SysUtil.getLoginUser().getSubAccount());
        invitation.setConfirmTime(new Date());
        updateById(invitation);
        // 调用方是外部用户时通过RPC回复
        if (!isExist(invitation.getElsAccount())) {
            // Sent only when the inviter's account is not found by `isExist`; the remote side
            // applies it through `replyInvitation`.
            JSONObject body = SysUtil.objectToJSON(invitation);
            JSONObject result = supplierInvokeOtherRpcService.callPanshi("replyInvitation", body);
            if (result.getIntValue("code") != 200) {
                throw new ELSBootException("操作失败，异常原因：" + result.getString("message"));
            }
        }
    }
}
