/*
 * Manages partnership invitations from creation through confirmation or rejection, plus reminder
 * notices. Every invitation is saved locally first. isExist decides whether the other party is a
 * member of this system, and when it is not, the record is serialized to JSON and forwarded
 * through callPanshi as createInvitation or replyInvitation. createInvitation and replyInvitation
 * accept such a JSON record: the first stores the incoming id as sourceId, and the second updates
 * the row whose id equals that sourceId. Notices go through sendMessage, which never throws, while
 * non-200 remote answers in add, confirm and reject raise ELSBootException.
 */
package com.selbelor.modules.partnership.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.partnership.entity.PartnershipInvitation;
import com.selbelor.modules.partnership.enumerate.InvitationConfirmStatusEnum;
import com.selbelor.modules.partnership.enumerate.InvitationTypeEnum;
import com.selbelor.modules.partnership.mapper.PartnershipInvitationMapper;
import com.selbelor.modules.partnership.service.PartnershipInvitationService;
import com.selbelor.modules.partnership.vo.InvitationVO;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOtherRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterVO;

import javax.annotation.Resource;

import java.util.Date;
import java.util.UUID;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PartnershipInvitationServiceImpl extends BaseServiceImpl<PartnershipInvitationMapper, PartnershipInvitation> implements PartnershipInvitationService {

    /**
     * Prefix of the reminder throttle key. Only the invited account is appended, so the limit
     * applies per invitee regardless of who sends the reminder.
     */
    private static final String REMIND_MSG_FLAG = "sys:invitation:remind:";

    @Resource
    private RedisUtil redisUtil;
    @Resource
    private SupplierInvokeOtherRpcService supplierInvokeOtherRpcService;
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * True only when both the enterprise info lookup and the sub-account lookup under code "1001"
     * return non-null. A missing record in either service counts as not a member.
     */
    private boolean isExist(String elsAccount) {
        ElsEnterpriseInfoDTO enterpriseInfoDTO = ((ElsEnterpriseInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class)).getByElsAccount(elsAccount);
        ElsSubAccountDTO subAccountDTO = ((AccountRpcService) SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class)).getAccount(elsAccount, "1001");
        if (enterpriseInfoDTO != null && subAccountDTO != null) {
            return true;
        }
        return false;
    }

    /**
     * Fills the invitation from the current tenant and login user, always as CLIENT and
     * UN_CONFIRM. It saves the record, then either blocks a duplicate relation or forwards the
     * record externally, and finally notifies the invitee.
     */
    @Override
    @SrmTransaction
    public void add(InvitationVO invitationVO) {
        PartnershipInvitation invitation = new PartnershipInvitation();

        /*
        企业账号 = 当前企业账号
         */
        invitation.setElsAccount(TenantContext.getTenant());

        /*
        邀约方 = 当前企业名称
         */
        invitation.setInvitingParty(SysUtil.getLoginUser().getCompanyName());

        /*
        邀约人 = 当前姓名
         */
        invitation.setInviter(SysUtil.getCurrentBy());

        invitation.setInvitationTime(new Date()); // 邀约时间

        invitation.setToElsAccount(invitationVO.getElsAccount()); // 被邀约方企业账号

        /*
        邀约类型 = 客户
         */
        invitation.setInvitationType(InvitationTypeEnum.CLIENT.getValue());

        // The invitee's name from the VO becomes the invited object.
        invitation.setInvitingObject(invitationVO.getName());

        invitation.setConfirmStatus(InvitationConfirmStatusEnum.UN_CONFIRM.getValue());

        invitation.setSourceAccount(SysUtil.getPurchaseAccount());

        // Saving happens before the membership check, so any id filled in by save travels with the
        // record when it is serialized for the external call. A duplicate-customer exception is
        // therefore thrown after this save.
        save(invitation);

        // 判断被邀约方是否是本系统成员
        if (isExist(invitationVO.getElsAccount())) {
            // Counts supplier master rows where the invitee is els_account and the current tenant
            // is to_els_account. Any count above zero aborts the invitation.
            long count = supplierMasterDataService.count(new QueryWrapper<SupplierMasterData>()
                    .eq("els_account", invitation.getToElsAccount())
                    .eq("to_els_account", invitation.getElsAccount()));

            if (count > 0) {
                throw new ELSBootException("对方已经是您的客户，无需重复添加！");
            }
        } else {
            // A non-member is reached only through the external service. The entity is
            // round-tripped through JSON so all of its fields are sent, and any code other than
            // 200 aborts with the remote message.
            JSONObject body = JSON.parseObject(JSON.toJSONString(invitation));
            JSONObject result = supplierInvokeOtherRpcService.callPanshi("createInvitation", body);
            if (result.getIntValue("code") != 200) {
                throw new ELSBootException("发送合作邀约异常，请售后再试，异常原因：" + result.getString("message"));
            }
        }

        /*
        发送邀约通知
         */
        JSONObject data = new JSONObject();
        // Only the inviting company name and the CLIENT description go into the notice; recipients
        // are resolved inside sendMessage.
        data.put("companyName", invitation.getInvitingParty());
        data.put("invitationType", InvitationTypeEnum.CLIENT.getDesc());

        sendMessage(data, invitationVO);
    }

    /**
     * Gathers the invitee's contact phones and emails from the getContacts reply, nested under
     * result.result.context. For each list that comes back empty, it falls back to the VO's own
     * email or phone, so remind, which sets only elsAccount, relies on the lookup alone. The batch
     * goes to invitationMsgSend even when both lists are empty. Every exception is logged and
     * swallowed, so a failed notice never aborts the caller.
     */
    private void sendMessage(JSONObject data, InvitationVO invitationVO) {
        try {
            JSONArray emailArray = new JSONArray();
            JSONArray phoneArray = new JSONArray();
            JSONObject param = new JSONObject();
            param.put("elsAccount", invitationVO.getElsAccount());
            JSONObject result = supplierInvokeOtherRpcService.callPanshi("getContacts", param);
            // A non-200 reply is not treated as an error here; the lists stay empty and fall back
            // to the VO values.
            if (result.getIntValue("code") == 200) {
                JSONObject zhuyeResult = result.getJSONObject("result").getJSONObject("result");
                JSONArray array = zhuyeResult.getJSONArray("context");
                // Blank phone and email values are skipped independently, so one contact may add
                // to only one list.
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
            // Example: two phones and no email found keeps both phones, and a non-blank VO email
            // becomes the only address.
            if (emailArray.size() == 0 && StrUtil.isNotBlank(invitationVO.getEmail())) {
                emailArray.add(invitationVO.getEmail());
            }
            if (phoneArray.size() == 0 && StrUtil.isNotBlank(invitationVO.getPhoneNumber())) {
                phoneArray.add(invitationVO.getPhoneNumber());
            }
            JSONObject body = new JSONObject();
            body.put("data", data);
            body.put("emailList", emailArray);
            body.put("phoneList", phoneArray);
            // The reply of this send is not checked.
            supplierInvokeOtherRpcService.callPanshi("invitationMsgSend", body);
        } catch (Exception e) {
            log.error("sendMessage_failed:", e);
        }
    }

    /**
     * 创建邀约
     *
     * @param param
     */
    @Override
    public void createInvitation(JSONObject param) {
        // The incoming JSON carries the sender's id. It is moved to sourceId and cleared so the
        // local row gets its own id while keeping the link used by replies.
        PartnershipInvitation invitation = JSON.parseObject(JSON.toJSONString(param), PartnershipInvitation.class);
        invitation.setSourceId(invitation.getId());
        invitation.setId(null);
        save(invitation);
    }

    /**
     * 回复邀约
     *
     * @param params
     */
    @Override
    public void replyInvitation(JSONObject params) {
        // Builds a fresh object holding only the reply's status, confirming person and time. It
        // targets the local row whose id equals the incoming sourceId.
        PartnershipInvitation invitation = JSON.parseObject(JSON.toJSONString(params), PartnershipInvitation.class);
        PartnershipInvitation update = new PartnershipInvitation();
        update.setId(invitation.getSourceId());
        update.setConfirmStatus(invitation.getConfirmStatus());
        update.setConfirmPerson(invitation.getConfirmPerson());
        update.setConfirmTime(invitation.getConfirmTime());
        updateById(update);
    }

    /**
     * 提醒接收方
     *
     * @param invitation
     */
    @Override
    public void remind(PartnershipInvitation invitation) {
        // 三天内提醒一次
        String toElsAccount = invitation.getToElsAccount();
        // While the key exists, any further reminder to this invitee is refused.
        if (redisUtil.hasKey(REMIND_MSG_FLAG + toElsAccount)) {
            throw new ELSBootException("三天内只能提醒一次！");
        }
        JSONObject data = new JSONObject();
        data.put("companyName", invitation.getInvitingParty());
        data.put("invitationType", InvitationTypeEnum.CLIENT.getDesc());
        InvitationVO invitationVO = new InvitationVO();
        invitationVO.setElsAccount(invitation.getToElsAccount());
        sendMessage(data, invitationVO);
        // The key is set only after sendMessage returns, and sendMessage swallows its errors, so
        // even a failed send starts the window. The expiry value 3 * 24 * 60 * 60 = 259200 equals
        // three days in seconds.
        redisUtil.set(REMIND_MSG_FLAG + toElsAccount, toElsAccount, 3 * 24 * 60 * 60);
    }

    /**
     * 接收方确认合作，进行注册（不熟悉 -> 潜在）
     *
     * @param invitationVO
     */
    @Override
    @SrmTransaction
    public String confirm(InvitationVO invitationVO) {
        // The stored row is reloaded by the VO's id and marked CONFIRMED by the current
        // sub-account. This reloaded row, not the VO, is what gets forwarded later.
        PartnershipInvitation partnershipInvitation = getById(invitationVO.getId());
        partnershipInvitation.setConfirmStatus(InvitationConfirmStatusEnum.CONFIRMED.getValue());
        partnershipInvitation.setConfirmPerson(SysUtil.getLoginUser().getSubAccount());
        partnershipInvitation.setConfirmTime(new Date());
        updateById(partnershipInvitation);

        // 进行注册
        RegisterVO registerVO = new RegisterVO();
        // Registration data is copied from the same VO by matching property names. It is then
        // marked PLATFIRM_SEARCH and given a random 32-character hex password: the 36-character
        // UUID minus its four hyphens.
        BeanUtils.copyProperties(invitationVO, registerVO);
        registerVO.setSourceType(SourceTypeEnum.PLATFIRM_SEARCH.getValue());
        registerVO.setPassword(UUID.randomUUID().toString().replace("-", ""));
        // A non-200 result throws with its message; on success, that same message is what confirm
        // returns.
        Result<?> registerResult = supplierMasterDataService.unfamiliarToPotential(registerVO);
        if (registerResult.getCode() != 200) {
            throw new ELSBootException(registerResult.getMessage());
        } else {
            // 邀约方不是本系统成员时，通过外部服务回复邀约
            if (!isExist(partnershipInvitation.getElsAccount())) {
                // Only a non-member inviter is sent the confirmed row as replyInvitation, and a
                // non-200 answer throws with the remote message.
                JSONObject body = JSON.parseObject(JSON.toJSONString(partnershipInvitation));
                JSONObject result = supplierInvokeOtherRpcService.callPanshi("replyInvitation", body);
                if (result.getIntValue("code") != 200) {
                    throw new ELSBootException("操作失败，异常原因：" + result.getString("message"));
                }
            }
            return registerResult.getMessage();
        }
    }

    /**
     * 拒绝合作
     *
     * @param partnershipInvitation
     */
    @Override
    @SrmTransaction
    public void reject(PartnershipInvitation partnershipInvitation) {
        // Unlike confirm, the caller's object is written as given rather than reloaded. Its
        // elsAccount must name the inviter, because the membership check below reads it.
        partnershipInvitation.setConfirmStatus(InvitationConfirmStatusEnum.REJECTED.getValue());
        partnershipInvitation.setConfirmPerson(SysUtil.getLoginUser().getSubAccount());
        partnershipInvitation.setConfirmTime(new Date());
        updateById(partnershipInvitation);

        // 邀约方不是本系统成员时，通过外部服务回复邀约
        if (!isExist(partnershipInvitation.getElsAccount())) {
            // The rejected record, including whatever fields the caller supplied, is what the
            // external service receives.
            JSONObject body = JSON.parseObject(JSON.toJSONString(partnershipInvitation));
            JSONObject result = supplierInvokeOtherRpcService.callPanshi("replyInvitation", body);
            if (result.getIntValue("code") != 200) {
                throw new ELSBootException("操作失败，异常原因：" + result.getString("message"));
            }
        }
    }
}
