/*
 * Fans one business event out to messages for each recipient over each enabled channel. sendMsg
 * first calls buildMsg, which enriches the incoming JSON body in place. It loads the business
 * object, resolves the message configuration by account and code, and turns
 * receiveSubAccountIdList or receiveElsAccountList into a receiveSubAccountList. sendMsg then
 * reads those added keys back. For every recipient it sends through each config item that is
 * enabled and whose message type the recipient has opted into, using the handler
 * MessageHandleFactory returns for that type. buildMsg must run first, since messageConfigId and
 * the recipient list exist only after it.
 */
package com.selbelor.modules.message.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.message.service.MsgObjScriptService;
import com.selbelor.modules.message.service.MsgService;
import com.selbelor.modules.message.util.MessageHandleFactory;
import com.selbelor.modules.message.util.MsgGroovyFactory;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.modules.supplier.api.service.SupplierRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.UserRoleService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class MsgServiceImpl implements MsgService {

    @Resource
    private ElsMsgConfigHeadService messageConfigService;

    @Resource
    private ElsMsgConfigItemService messageConfigItemService;

    @Resource
    private ElsSubAccountService accountInfoService;

    @Resource
    private UserRoleService roleAccountService;

    @Resource
    private PersonalSettingService accountReceiveSetService;

    /**
     * A failure in a single send is logged and skipped. A failure inside buildMsg propagates to
     * the caller, and then nothing is sent.
     */
    @Override
    public void sendMsg(JSONObject body) {
        buildMsg(body);
        String messageConfigId = body.getString("messageConfigId");
        // Items are the per-channel rows under the head found in buildMsg; for an alert message
        // buildMsg returns before setting messageConfigId, so this lookup receives null.
        List<ElsMsgConfigItem> configItemList = messageConfigItemService.selectByMainId(messageConfigId);
        JSONObject businessObj = body.getJSONObject("businessObj");
        String sendAccountId = body.getString("sendAccountId");
        ElsSubAccount sendAccountInfo = accountInfoService.getSubAccountById(sendAccountId);
        // Null when neither receiveSubAccountIdList nor receiveElsAccountList was given; there is
        // then no one to send to.
        List<ElsSubAccount> receiveSubAccountList = body.getList("receiveSubAccountList", ElsSubAccount.class);
        if (receiveSubAccountList == null) {
            return;
        }

        for (ElsSubAccount receiveAccountInfo : receiveSubAccountList) {
            // Receive settings are read per recipient by its account and sub-account pair, and
            // only rows with isReceive equal to 1 count.
            List<PersonalSetting> accountReceiveSetList = accountReceiveSetService.list(new LambdaQueryWrapper<PersonalSetting>()
                    .eq(PersonalSetting::getElsAccount, receiveAccountInfo.getElsAccount())
                    .eq(PersonalSetting::getSubAccount, receiveAccountInfo.getSubAccount()));
            // For example, setting rows (A, 1) and (B, 0) give [A], so only config items of type A
            // are sent to that recipient.
            List<String> receiveMsgTypeList = accountReceiveSetList.stream().filter(item -> item.getIsReceive() == 1)
                    .map(PersonalSetting::getReceiveType).toList();
            for (ElsMsgConfigItem configItem : configItemList) {
                boolean accountNeedSend = receiveMsgTypeList.contains(configItem.getMsgType());
                // Both checks must pass: a disabled item is skipped for everyone, and an enabled
                // item is skipped for a recipient who has not opted into its type.
                if ("1".equals(configItem.getEnabled()) && accountNeedSend) {
                    try {
                        MsgVO msg = new MsgVO();
                        msg.setBusAccount(body.getString("busAccount"));
                        msg.setBusinessObj(businessObj);
                        msg.setConfigItem(configItem);
                        msg.setMsgType(configItem.getMsgType());
                        msg.setReceiveAccountInfo(receiveAccountInfo);
                        msg.setSendAccountInfo(sendAccountInfo);
                        msg.setBusinessId(body.getString("businessId"));
                        msg.setMsgConfigCode(body.getString("msgConfigCode"));
                        msg.setBusinessType(body.getString("businessType"));
                        msg.setMsgConfigName(body.getString("msgConfigName"));
                        // The handler is picked per item by message type, so one recipient may get
                        // the same event over several channels.
                        ISendMsgService sendMsgService = MessageHandleFactory.getMsgHandle(configItem.getMsgType());
                        sendMsgService.sendMsg(msg);
                    } catch (Exception e) {
                        // Catching here keeps one failed channel or recipient from stopping the
                        // rest; only the exception message is logged, not the stack trace.
                        log.error("MsgServiceImpl-sendMsg,type:{},data:{},error:{}", configItem.getMsgType(), body.toString(), e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Mutates body in place, adding businessObj, messageConfigId, businessType, msgConfigName and
     * receiveSubAccountList for sendMsg to read.
     */
    private void buildMsg(JSONObject body) {
        try {
            String businessId = body.getString("businessId");
            String businessBean = body.getString("businessBean");
            String msgConfigCode = body.getString("msgConfigCode");
            JSONObject businessObj = body.getJSONObject("businessObj");
            // A business object supplied in the body is used as is only when no businessBean is
            // named. Otherwise the data is fetched by businessId from the
            // MsgBusinessDataRpcService registered under that bean name. If that fetch returns
            // null, the body's own businessObj stays.
            if (CharSequenceUtil.isEmpty(businessBean) && null != businessObj) {
                body.put("businessObj", businessObj);
            } else {
                com.alibaba.fastjson.JSONObject businessObj2 = SrmRpcUtil.getExecuteServiceImpl(businessBean, MsgBusinessDataRpcService.class).getBusinessDataById(businessId);
                if (businessObj2 != null) {
                    // The fetched object is a fastjson 1 JSONObject; round-tripping it through
                    // JSON text converts it to the fastjson2 type the rest of this code uses.
                    businessObj = JSONObject.parseObject(businessObj2.toJSONString());
                    body.put("businessObj", businessObj);
                }
            }
            String msgType = body.getString("msgType");
            // Alert messages stop here, with only the business object filled in and no config or
            // recipients resolved.
            if ("alert".equals(msgType)) {
                return;
            }

            String busAccount = body.getString("busAccount");
            // getMessageConfig throws when no config matches, which ends buildMsg and, through the
            // rethrow below, sendMsg too.
            ElsMsgConfigHead configHead = getMessageConfig(busAccount, msgConfigCode);
            body.put("messageConfigId", configHead.getId());
            body.put("businessType", configHead.getBusinessType());
            body.put("msgConfigName", configHead.getMsgConfigName());

            JSONArray receiveSubAccountIdArray = body.getJSONArray("receiveSubAccountIdList");
            if (receiveSubAccountIdArray != null) {
                // Sub-account IDs given directly are resolved to full sub-account rows in one
                // lookup.
                List<String> receiveUserIdList = receiveSubAccountIdArray.toList(String.class);
                List<ElsSubAccount> receiveSubAccountList = accountInfoService.listByIds(receiveUserIdList);
                body.put("receiveSubAccountList", receiveSubAccountList);
            }

            JSONArray receiveElsAccountArray = body.getJSONArray("receiveElsAccountList");
            // Without account-level recipients, the list from the ID branch above, if any, is the
            // final one.
            if (receiveElsAccountArray == null) {
                return;
            }
            // Collects recipients across all receiving accounts. When written back after the loop,
            // it replaces any list stored from receiveSubAccountIdList.
            List<ElsSubAccount> receiveSubAccountList = new ArrayList<>();
            for (Object obj : receiveElsAccountArray) {
                String receiveElsAccount = (String) obj;
                List<String> userIdList = new ArrayList<>();
                List<ElsSubAccount> userList = new ArrayList<>();
                String noticeObj, script, principalCode;
                // The business account's own side uses the purchase settings of the config head.
                // Any other account is treated as the sale side, which also changes which business
                // field names the principal.
                if (busAccount.equals(receiveElsAccount)) {
                    noticeObj = configHead.getPurchaseNoticeObj();
                    script = configHead.getPurchaseScript();
                    principalCode = "purchasePrincipalId";
                } else {
                    noticeObj = configHead.getSaleNoticeObj();
                    script = configHead.getSaleScript();
                    principalCode = "supplierPrincipalId";
                }
                // A missing notice setting matches none of the checks below, so the account ends
                // up at the default sub-account fallback.
                if(noticeObj == null){
                    noticeObj = "";
                }
                // Each check is a substring test, so one setting can combine sources; for example
                // "create,principal", with createById u1 and principal u2, yields [u1, u2].
                if (noticeObj.contains("create")) {
                    String createById = businessObj.getString("createById");
                    if (StrUtil.isNotBlank(createById)) {
                        userIdList.add(createById);
                    }
                }
                if (noticeObj.contains("principal")) {
                    String principal = businessObj.getString(principalCode);
                    if (StrUtil.isNotBlank(principal)) {
                        userIdList.add(principal);
                    }
                }

                // Role IDs are comma-separated, so "r1,r2" becomes an IN query over both roles,
                // and each user found is added once.
                if (noticeObj.contains("role")) {
                    String roleId;
                    roleId = configHead.getPurchaseRoleId();
                    if(StrUtil.isNotBlank(roleId)){
                        List<UserRole> roleAccountList = roleAccountService.list(new LambdaQueryWrapper<UserRole>().in(UserRole::getRoleId,
                                (Object[]) roleId.split(",")));
                        if (CollectionUtil.isNotEmpty(roleAccountList)) {
                            userIdList.addAll(roleAccountList.stream().map(UserRole::getUserId).distinct().toList());
                        }
                    }
                }

                if (noticeObj.contains("user") && StrUtil.isNotBlank(configHead.getPurchaseAssigneeId())) {
                    userIdList.addAll(Arrays.asList(configHead.getPurchaseAssigneeId().split(",")));
                }
                // The script text is turned into a service by MsgGroovyFactory and run against the
                // business object to return user IDs; a null service or an empty result adds
                // nothing.
                if (noticeObj.contains("script") && StrUtil.isNotBlank(script)) {
                    MsgObjScriptService scriptService = MsgGroovyFactory.getInstance()
                            .getMsgObjScriptServiceFromCode(script);
                    if (scriptService != null) {
                        List<String> idList;
                        idList = scriptService.getUserIdByScript(businessObj);
                        if (CollUtil.isNotEmpty(idList)) {
                            userIdList.addAll(idList);
                        }
                    }
                }
                if (noticeObj.contains("function") && StrUtil.isNotBlank(configHead.getJobFunction())) {
                    // Job-function users are looked up for the pair of business account and
                    // receiving account.
                    userIdList.addAll(SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class).getUserIdByJobFunction(configHead.getJobFunction(), busAccount, receiveElsAccount));
                }
                log.info("MsgServiceImpl sendElsAccount:{},userIdList:{},businessBean:{}", obj, userIdList, businessBean);
                // IDs that match no sub-account drop out of the lookup; if none match, userList
                // stays empty and the fallback below applies.
                if (!userIdList.isEmpty()) {
                    userList.addAll(accountInfoService.listByIds(userIdList));
                    receiveSubAccountList.addAll(userList);
                }
                // no matching users: fall back to the account's "1001" sub-account
                if(userList.isEmpty()){
                    ElsSubAccount subAccount = accountInfoService.getByAccount(receiveElsAccount, "1001");
                    if(subAccount != null){
                        receiveSubAccountList.add(subAccount);
                    }
                }
            }
            // Written back once after the loop; an account that resolved to nobody and has no 1001
            // sub-account contributes no recipient.
            body.put("receiveSubAccountList", receiveSubAccountList);
        } catch (Exception e) {
            // The full body is logged before rethrowing, so the failure reaches sendMsg's caller
            // and no messages go out.
            log.error("buildMsg_failed:" + body.toString(), e);
            throw e;
        }
    }

    /**
     * Each lookup matches the message code together with one owner account. getOne with throwEx
     * false returns the first row when several match, instead of throwing.
     */
    private ElsMsgConfigHead getMessageConfig(String busAccount, String msgConfigCode) {
        ElsMsgConfigHead config = messageConfigService.getOne(new LambdaQueryWrapper<ElsMsgConfigHead>()
                .eq(ParentEntity::getElsAccount, busAccount)
                .eq(ElsMsgConfigHead::getMsgConfigCode, msgConfigCode), false);
        // fall back to the purchase account's config, then to account "100000"
        if (config == null) {
            config = messageConfigService.getOne(new LambdaQueryWrapper<ElsMsgConfigHead>()
                    .eq(ParentEntity::getElsAccount, ConfigUtil.getPurchaseAccount())
                    .eq(ElsMsgConfigHead::getMsgConfigCode, msgConfigCode), false);
        }
        if (config == null) {
            config = messageConfigService.getOne(new LambdaQueryWrapper<ElsMsgConfigHead>()
                    .eq(ParentEntity::getElsAccount, "100000")
                    .eq(ElsMsgConfigHead::getMsgConfigCode, msgConfigCode), false);
        }
        if (config == null) {
            // Reached only when none of the three accounts has a config for the code; the message
            // names that code.
            throw new ELSBootException("消息编码：" + msgConfigCode + " 不存在消息配置！");
        }
        return config;
    }

}
