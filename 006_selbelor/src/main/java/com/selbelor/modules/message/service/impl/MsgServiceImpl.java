/*
 * Turns one message request body into messages for each recipient and each channel. sendMsg first
 * lets buildMsg enrich the body in place. buildMsg loads the business object, either as passed in
 * or through a remote call, and finds the configuration header by tenant with fallbacks. It then
 * fills receiveSubAccountList from explicit ids or from the header's notice rules for each
 * receiving tenant. sendMsg then reads the header's config items. For each recipient and each
 * enabled item whose type the recipient has switched on, it builds a MsgVO and hands it to the
 * handler for that type. Failed single sends are logged and skipped, while buildMsg failures are
 * logged and rethrown.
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
import com.selbelor.common.util.SrmDateUtil;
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
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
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

    @Override
    public void sendMsg(JSONObject body) {
        log.info("MsgServiceImpl.sendMsg接收到的body数据为:" + JSONObject.toJSONString(body));
        //组装接收人信息等
        this.buildMsg(body);
        //根据消息配置ID，查找需要发送的消息配置行
        String messageConfigId = body.getString("messageConfigId");
        List<ElsMsgConfigItem> configItemList = messageConfigItemService.selectByMainId(messageConfigId);
        log.info("MsgServiceImpl.sendMsg获取到的消息配置行数据为:" + (configItemList != null?configItemList.size():"0"));
        // This loop only logs the items found. The decision to send is made per item further down.
        if(CollectionUtil.isNotEmpty(configItemList)){
            for (ElsMsgConfigItem configItem : configItemList) {
                log.info("MsgServiceImpl.sendMsg,查询的configItem对应type:{},title:{},enabled:{}",
                        configItem.getMsgType(),configItem.getMsgTitle(),configItem.getEnabled());
            }
        }else{
            log.error("MsgServiceImpl.sendMsg,查询的configItem为空");
        }
        // This is read after buildMsg, so it holds the remotely fetched business object when a
        // businessBean was given.
        JSONObject businessObj = body.getJSONObject("businessObj");
        //获取发送人信息
        String sendAccountId = body.getString("sendAccountId");
        ElsSubAccount sendAccountInfo;
        // The sender is the sub-account with the given id. Without one, it is sub-account "1001"
        // of the busAccount tenant.
        if (StringUtils.isNotBlank(sendAccountId)) {
            sendAccountInfo = accountInfoService.getSubAccountById(sendAccountId);
        } else {
            sendAccountInfo = accountInfoService.getByAccount(body.getString("busAccount"), "1001");
        }
        log.info("MsgServiceImpl.sendMsg,查询的sendAccountInfo为：" + JSONObject.toJSONString(sendAccountInfo));
        // Holds the accounts buildMsg collected: from explicit ids, from the notice rules, or the
        // "1001" fallback of each receiving tenant.
        List<ElsSubAccount> receiveSubAccountList = body.getList("receiveSubAccountList", ElsSubAccount.class);
        for (ElsSubAccount receiveAccountInfo : receiveSubAccountList) {
            //获取个人消息接收配置
            List<PersonalSetting> accountReceiveSetList = accountReceiveSetService.list(new LambdaQueryWrapper<PersonalSetting>()
                    .eq(PersonalSetting::getElsAccount, receiveAccountInfo.getElsAccount())
                    .eq(PersonalSetting::getSubAccount, receiveAccountInfo.getSubAccount()));
            //取出配置状态为接受消息的
            List<String> receiveMsgTypeList = accountReceiveSetList.stream().filter(item -> item.getIsReceive() == 1)
                    .map(PersonalSetting::getReceiveType).toList();
            log.info("MsgServiceImpl.sendMsg个人消息接收配置，已开启的数据为:" + JSONObject.toJSONString(receiveMsgTypeList));
            for (ElsMsgConfigItem configItem : configItemList) {
                // Items whose enabled flag is not the string "1" are skipped for every recipient.
                if (!Objects.equals(configItem.getEnabled(), "1")){
                    log.error("MsgServiceImpl.sendMsg,type:{},title:{},状态不可用", configItem.getMsgType(),configItem.getMsgTitle());
                    continue;
                }
                //判断用户是否配置开启该消息
                if(receiveMsgTypeList.contains(configItem.getMsgType())){
                    // The try wraps a single send, so an error for one channel or recipient is
                    // logged with the body and the loop goes on with the rest.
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
                        msg.setTimeZone(body.getString("timeZone"));
                        // The handler is chosen by the item's message type. The same businessObj
                        // instance is set on every MsgVO built in this call.
                        ISendMsgService sendMsgService = MessageHandleFactory.getMsgHandle(configItem.getMsgType());
                        //按消息的时区转换业务数据中的日期
                        SrmDateUtil.convertJsonObjectDate(msg.getTimeZone(), msg.getBusinessObj());
                        sendMsgService.sendMsg(msg);
                        log.info("MsgServiceImpl.sendMsg,type:{},title:{},msg:{}", configItem.getMsgType(), configItem.getMsgTitle(), JSONObject.toJSONString(msg));
                    } catch (Exception e) {
                        log.error("MsgServiceImpl.sendMsg,type:{},data:{},error:{}", configItem.getMsgType(), JSONObject.toJSONString(body), e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * 组装消息数据
     * @param body
     */
    private void buildMsg(JSONObject body) {
        // The whole build is wrapped so that any failure is logged together with the full body and
        // then rethrown, which stops sendMsg before it sends anything.
        try {
            String businessId = body.getString("businessId");
            String businessBean = body.getString("businessBean");
            String msgConfigCode = body.getString("msgConfigCode");
            JSONObject businessObj = body.getJSONObject("businessObj");
            //获取业务数据
            if (CharSequenceUtil.isEmpty(businessBean) && null != businessObj) {
                body.put("businessObj", businessObj);
            } else {
                //根据业务bean执行远程调用
                MsgBusinessDataRpcService msgBusinessDataRpcService = SrmRpcUtil.getExecuteServiceImpl(businessBean, MsgBusinessDataRpcService.class);
                com.alibaba.fastjson.JSONObject remoteBusinessObj = msgBusinessDataRpcService.getBusinessDataById(businessId);
                if (remoteBusinessObj != null) {
                    businessObj = JSONObject.parseObject(remoteBusinessObj.toJSONString());
                    body.put("businessObj", businessObj);
                }
            }
            //若为紧急消息，不查询消息配置
            String msgType = body.getString("msgType");
            // Alert messages return before the config lookup and the recipient steps. sendMsg then
            // works with whatever those body keys already held.
            if("alert".equals(msgType)){
                return;
            }
            String busAccount = body.getString("busAccount");
            //获取消息配置
            ElsMsgConfigHead configHead = this.getMessageConfig(busAccount, msgConfigCode);
            body.put("messageConfigId", configHead.getId());
            body.put("businessType", configHead.getBusinessType());
            body.put("msgConfigName", configHead.getMsgConfigName());
            //组装接收子账号信息(若传递了接收人id，直接构建返回)
            JSONArray receiveSubAccountIdArray = body.getJSONArray("receiveSubAccountIdList");
            if (receiveSubAccountIdArray != null) {
                List<String> receiveUserIdList = receiveSubAccountIdArray.toList(String.class);
                List<ElsSubAccount> receiveSubAccountList = accountInfoService.listByIds(receiveUserIdList);
                body.put("receiveSubAccountList", receiveSubAccountList);
            }
            //组装接收子账号信息(传递了接收人租户id，根据配置和租户id去匹配发送人)
            JSONArray receiveElsAccountArray = body.getJSONArray("receiveElsAccountList");
            // Without receiving tenants the method stops here, leaving either the list built from
            // explicit ids or no list at all.
            if (receiveElsAccountArray == null) {
                return;
            }
            List<ElsSubAccount> receiveSubAccountList = new ArrayList<>();
            for (Object obj : receiveElsAccountArray) {
                String receiveElsAccount = (String) obj;
                List<String> userIdList = new ArrayList<>();
                List<ElsSubAccount> userList = new ArrayList<>();
                //1.查找配置中的指定接收人(此处区分采购方和供应商)
                String noticeObj;
                String script;
                String principalCode;
                // A receiving tenant equal to busAccount takes the purchase-side notice rules,
                // script and purchasePrincipalId. Any other tenant takes the sale-side ones and
                // supplierPrincipalId.
                if (busAccount.equals(receiveElsAccount)) {
                    //接收方为采购方
                    noticeObj = configHead.getPurchaseNoticeObj();
                    script = configHead.getPurchaseScript();
                    principalCode = "purchasePrincipalId";
                } else {
                    //接收方为供应商
                    noticeObj = configHead.getSaleNoticeObj();
                    script = configHead.getSaleScript();
                    principalCode = "supplierPrincipalId";
                }
                // A null notice setting is treated as empty, so no rule matches and the tenant
                // falls back to its "1001" account.
                if (noticeObj == null) {
                    noticeObj = "";
                }
                // Rules are matched by substring, so one value can switch on several. For example,
                // "create,role" collects both the creator and the role members.
                if (noticeObj.contains("create")) {
                    //1. 创建者
                    String createById = businessObj.getString("createById");
                    if (StrUtil.isNotBlank(createById)) {
                        userIdList.add(createById);
                    }
                }
                if (noticeObj.contains("principal")) {
                    //2. 责任人
                    String principal = businessObj.getString(principalCode);
                    if (StrUtil.isNotBlank(principal)) {
                        userIdList.add(principal);
                    }
                }
                // Both the role rule and the user rule read the purchase-side role and assignee
                // fields, whichever side is receiving.
                if (noticeObj.contains("role")) {
                    //3. 角色
                    String roleId = configHead.getPurchaseRoleId();
                    if (StrUtil.isNotBlank(roleId)) {
                        //根据"角色id"查询出对应的" 用户列表"
                        List<UserRole> roleAccountList = roleAccountService.list(
                                new LambdaQueryWrapper<UserRole>().in(UserRole::getRoleId, (Object[]) roleId.split(",")));
                        if (CollectionUtil.isNotEmpty(roleAccountList)) {
                            userIdList.addAll(roleAccountList.stream().map(UserRole::getUserId).distinct().toList());
                        }
                    }
                }
                if (noticeObj.contains("user")) {
                    //4. 指定用户
                    if (StrUtil.isNotBlank(configHead.getPurchaseAssigneeId())) {
                        userIdList.addAll(Arrays.asList(configHead.getPurchaseAssigneeId().split(",")));
                    }
                }
                // The script text is turned into a service by MsgGroovyFactory. If that gives
                // null, or the script returns no ids, this rule adds nothing.
                if (noticeObj.contains("script") && StrUtil.isNotBlank(script)) {
                    //5. 业务定制接受人 (demo说明见MsgObjScriptServiceImpl.java)
                    MsgObjScriptService scriptService = MsgGroovyFactory.getInstance().getMsgObjScriptServiceFromCode(script);
                    if (scriptService != null) {
                        List<String> idList = scriptService.getUserIdByScript(businessObj);
                        if (CollUtil.isNotEmpty(idList)) {
                            userIdList.addAll(idList);
                        }
                    }
                }
                if (noticeObj.contains("function")) {
                    //6. 职能岗位的接收人
                    if (StrUtil.isNotBlank(configHead.getJobFunction())) {
                        //根据岗位在接收方租户中查找对应人员
                        SupplierRpcService supplierRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class);
                        // Looks up users holding the configured job function, passing both the
                        // sending tenant and the receiving tenant to the supplier service.
                        List<String> idList = supplierRpcService.getUserIdByJobFunction(configHead.getJobFunction(),busAccount,receiveElsAccount);
                        userIdList.addAll(idList);
                    }
                }
                log.info("MsgServiceImpl sendElsAccount:{},userIdList:{},businessBean:{}",obj,userIdList,businessBean);
                // Ids from several rules are pooled into one lookup. The accounts found are added
                // to the overall recipient list.
                if (!userIdList.isEmpty()) {
                    userList.addAll(accountInfoService.listByIds(userIdList));
                    receiveSubAccountList.addAll(userList);
                }
                //若为空，取接收方租户的1001账号
                if (userList.isEmpty()) {
                    ElsSubAccount subAccount = accountInfoService.getByAccount(receiveElsAccount,"1001");
                    if(subAccount!=null){
                        receiveSubAccountList.add(subAccount);
                    }
                }
            }
            // The list collected over all tenants overwrites any list built from explicit ids.
            body.put("receiveSubAccountList", receiveSubAccountList);
        } catch (Exception e) {
            log.error("buildMsg_failed:" + body.toString(), e);
            throw e;
        }
    }


    /**
     * 根据租户账号和消息编码获取消息配置数据
     *
     * @param busAccount
     * @param msgConfigCode
     * @return
     */
    private ElsMsgConfigHead getMessageConfig(String busAccount, String msgConfigCode) {
        //1. 先查询在当前租户用是否有
        ElsMsgConfigHead config = messageConfigService.getOne(
                new LambdaQueryWrapper<ElsMsgConfigHead>().eq(ParentEntity::getElsAccount, busAccount)
                        .eq(ElsMsgConfigHead::getMsgConfigCode, msgConfigCode),
                false);
        //2. 如果没有查询采购方的消息配置
        if (config == null) {
            // getOne with false returns a match without throwing when several rows fit. If the
            // sending tenant has no config for the code, the purchase account's config is tried
            // next.
            config = messageConfigService.getOne(
                    new LambdaQueryWrapper<ElsMsgConfigHead>()
                            .eq(ParentEntity::getElsAccount, ConfigUtil.getPurchaseAccount())
                            .eq(ElsMsgConfigHead::getMsgConfigCode, msgConfigCode),
                    false);
        }
        //3. 如果采购方也没有，再查询账号100000的配置
        if (config == null) {
            // Last fallback is the configuration stored under account "100000". The lookup order
            // is sending tenant, then purchase account, then this account.
            config = messageConfigService.getOne(
                    new LambdaQueryWrapper<ElsMsgConfigHead>()
                            .eq(ParentEntity::getElsAccount, "100000")
                            .eq(ElsMsgConfigHead::getMsgConfigCode, msgConfigCode),
                    false);
        }
        // If none of the three accounts holds the code, the build fails with the code named in the
        // message.
        if (config == null) {
            throw new ELSBootException("消息编码：" + msgConfigCode + " 不存在消息配置！");
        }
        return config;
    }
}
