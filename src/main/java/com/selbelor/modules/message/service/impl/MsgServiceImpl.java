/*
 * Sends a business message to each receiver through the handler for every message type that
 * receiver has enabled. sendMsg(JSONObject) reads the business and operation keys from the
 * message, loads the business data through a named bean when none is attached, and builds the
 * receiver list from supplier contacts when none is given. It then loads configuration items for
 * each receiving sub-account, from the business account and account "100000", plus the receiver's
 * own account when no head id is set. It picks one part of a comma-separated link, groups the
 * items by msgType and by account, and calls the MessageHandleFactory handler for each type that
 * processData reports as enabled. The deprecated overloads use a single-account lookup with the
 * same "100000" fallback, and retrySendEmail replays a logged email straight to the email handler.
 */
package com.selbelor.modules.message.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.logic.service.AccountRpcService;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.handle.enums.ReceiveTypeEnum;
import com.selbelor.modules.message.handle.enums.SendMsgTypeEnum;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.message.service.MsgService;
import com.selbelor.modules.message.util.MessageHandleFactory;
import com.selbelor.modules.message.vo.MsgParamsVO;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.common.util.I18nUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class MsgServiceImpl implements MsgService {
    private static final Logger log = LoggerFactory.getLogger(MsgServiceImpl.class);

    /**
     * Used for every head query in this class; items are read through elsMsgConfigItemService.
     */
    @Autowired
    private ElsMsgConfigHeadService elsMsgConfigHeadService;
    @Autowired
    private ElsMsgConfigItemService elsMsgConfigItemService;
    @Autowired
    private PersonalSettingService personalSettingService;
    /**
     * Used only to read each receiver's personal settings, which decide the enabled message types.
     */
    @Resource
    private AccountRpcService accountRpcService;

    @Async
    @Deprecated
    public void sendMsg(List<ElsMsgConfigItem> configItemList, String businessType, String operateType, MsgParamsVO paramsVO) {

    }

    /**
     * Any exception, including the Assert failure from the lookup when no head exists, is caught
     * and logged here, so the caller never sees a failure.
     */
    @Async
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String businessType, String operateType, MsgParamsVO paramsVO) {
        try {
            List<ElsMsgConfigItem> configItemList = getMsgConfigItemList(purchaseElsAccount, businessType, operateType);
            if(configItemList.isEmpty()){
                return;
            }
            sendMsg(configItemList, businessType, operateType, paramsVO);
        } catch (Exception e) {
            log.error("sendMsg failed:",e);
        }
    }

    /**
     * Looks up heads for one account and, if none exist, for "100000"; both queries use string
     * column names, unlike the lambda queries further down.
     */
    @Deprecated
    private List<ElsMsgConfigItem> getMsgConfigItemList(String purchaseElsAccount, String businessType, String operateType) {
        QueryWrapper<ElsMsgConfigHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType).eq("operate_type", operateType).eq("els_account", purchaseElsAccount);
        List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        // 默认租户
        if(configHeadList.isEmpty()){
            // clear() drops every earlier condition; without it the fallback would also still
            // require the first account and could not match.
            queryWrapper.clear();
            queryWrapper.eq("business_type", businessType).eq("operate_type", operateType).eq("els_account", "100000");
            configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        }
        // When no head is found for either account, this throws IllegalArgumentException. The
        // calling sendMsg catches it and logs it.
        Assert.notEmpty(configHeadList, I18nUtil.translate("i18n_alert_LYuXHERW_44d10b7d","未找到消息配置！"));
        // Only the first head's items are used, and only the first item of each msgType is kept.
        List<ElsMsgConfigItem> configItemList = elsMsgConfigItemService.selectByMainId(configHeadList.get(0).getId());
        // distinctMap works as a set of msgTypes already seen, so items [EMAIL, SMS, EMAIL] become
        // [EMAIL, SMS], keeping the first EMAIL in the order selectByMainId returns.
        Map<String, String> distinctMap = new HashMap<>();
        List<ElsMsgConfigItem> resultList = new ArrayList<>();
        for(ElsMsgConfigItem item: configItemList){
            if(!distinctMap.containsKey(item.getMsgType())){
                resultList.add(item);
                distinctMap.put(item.getMsgType(),item.getMsgType());
            }
        }
        return resultList;
    }

    /**
     * 接收方式
     * @param personalSettings
     * @return
     */
    private List<String> processData(List<PersonalSetting> personalSettings) {
        // IN_MSG is always the first entry. Repeated types are harmless because the caller only
        // uses contains.
        List<String> list = new ArrayList<>(4);
        list.add(SendMsgTypeEnum.IN_MSG.getType());
        // Each setting adds at most one branch's types; WECHAT_EP adds two. For settings [EMAIL,
        // WECHAT_EP] the result is [IN_MSG, EMAIL, WX_EP, WX_EP_DEVELOP]. An empty settings list
        // still yields [IN_MSG], and a receiveType matching no branch adds nothing.
        for (PersonalSetting personalSetting:personalSettings){
            if (ReceiveTypeEnum.EMAIL.getValue().equals(personalSetting.getReceiveType())){
                list.add(SendMsgTypeEnum.EMAIL.getType());
            } else if (ReceiveTypeEnum.MSG.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.SMS.getType());
            }else if (ReceiveTypeEnum.NEWS.getValue().equals(personalSetting.getReceiveType())){
                list.add(SendMsgTypeEnum.IN_MSG.getType());
            }else if (ReceiveTypeEnum.WECHAT.getValue().equals(personalSetting.getReceiveType())){
                list.add(SendMsgTypeEnum.WX.getType());
            }else if (ReceiveTypeEnum.WECHAT_EP.getValue().equals(personalSetting.getReceiveType())){
                list.add(SendMsgTypeEnum.WX_EP.getType());
                list.add(SendMsgTypeEnum.WX_EP_DEVELOP.getType());
            }else if (ReceiveTypeEnum.DINGTALK.getValue().equals(personalSetting.getReceiveType())){
                list.add(SendMsgTypeEnum.DINGTALK.getType());
            }else if (ReceiveTypeEnum.FEISHU.getValue().equals(personalSetting.getReceiveType())){
                list.add(SendMsgTypeEnum.FEISHU.getType());
            }
        }
        return list;
    }

    /**
     * 重发一封记录在发送日志里的邮件：日志保存了整条消息，按它重新发送
     */
    @Override
    public void retrySendEmail(ElsEmailSendLogDto elsEmailSendLogDto) {
        // No configuration lookup and no personal-settings check happen here: the logged text must
        // be a serialized MsgVO, and it goes only to the EMAIL handler.
        MsgVO msgVO = JSONObject.parseObject(elsEmailSendLogDto.getMsgItemConfigContent(), MsgVO.class);
        MessageHandleFactory.getMsgHandle(SendMsgTypeEnum.EMAIL.getType()).sendMsg(msgVO);
    }

    @Override
    public void sendMsg(com.alibaba.fastjson2.JSONObject message) {
        // Converts the fastjson2 object by a text round trip into a fastjson JSONObject, so both
        // overloads run through the same code below.
        sendMsg(JSONObject.parseObject(message.toJSONString()));
    }

    @Override
    public void sendMsg(JSONObject message) {
        // Serializing and parsing again gives a separate copy, so reading from it never changes
        // the caller's object.
        JSONObject msg = JSONObject.parseObject(message.toJSONString());
        // Missing keys read as null. When msgConfigHeadId is set and its head has items, those
        // items replace the lookup by businessType and operateType.
        String busAccount = msg.getString("busAccount");
        String businessType = msg.getString("businessType");
        String operateType = msg.getString("operateType");
        String msgConfigHeadId = msg.getString("msgConfigHeadId");
        //默认租户与业务账号
        List<String> busAccountList = Lists.newArrayList(Sets.newHashSet("100000", busAccount));
        JSONObject businessObj = msg.getJSONObject("businessObj");
        // A document's message (BaseServiceImpl.sendMessage) names the bean that gives its data
        // and only the receiving accounts; their receivers are the contacts of the message
        // configuration, as for the messages that carry receiveList.
        String businessBean = msg.getString("businessBean");
        if (businessObj == null && StrUtil.isNotBlank(businessBean)) {
            // The bean is found by its name as a MsgBusinessDataRpcService and asked for the
            // record with businessId; a businessObj already present in the message is never
            // replaced.
            businessObj = SrmRpcUtil.getExecuteServiceImpl(businessBean, MsgBusinessDataRpcService.class).getBusinessDataById(msg.getString("businessId"));
        }
        // The same sendObj value is read twice, once as the sender's sub-account and once as the
        // sender's login user; handlers receive both.
        ElsSubAccount sendAccount = msg.getObject("sendObj", ElsSubAccount.class);
        LoginUser sendUser = msg.getObject("sendObj", LoginUser.class);

        JSONArray receiveArray = msg.getJSONArray("receiveList");
        // Without receiveList the message must carry toElsAccountList. The contacts map, keyed by
        // account, is rebuilt into the same {toElsAccount, toSubAccountList} shape, and these
        // entries have no urlParam, so it reads as null below.
        if (receiveArray == null) {
            receiveArray = new JSONArray();
            Map<String, Object> receiverMap = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class).getSupplierContacts(busAccount,
                    msg.getJSONArray("toElsAccountList").toJavaList(String.class), businessType, operateType);
            for (Map.Entry<String, Object> receiver : receiverMap.entrySet()) {
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", receiver.getKey());
                // The contact value is serialized and parsed again, so whatever type the RPC
                // returns becomes a JSONArray of JSONObject entries, which the cast at the
                // sub-account loop needs.
                receiveObj.put("toSubAccountList", JSONArray.parseArray(JSON.toJSONString(receiver.getValue())));
                receiveArray.add(receiveObj);
            }
        }
        for(Object obj:receiveArray){
            JSONObject receiveObj = (JSONObject) obj;
            String toElsAccount = receiveObj.getString("toElsAccount");
            String urlParam = receiveObj.getString("urlParam");
            JSONArray toSubAccountArray = receiveObj.getJSONArray("toSubAccountList");
            for(Object subObj:toSubAccountArray){
                // Each sub-account entry is converted to ElsSubAccount by a JSON round trip; its
                // elsAccount decides below whether the receiver's own configuration is added.
                ElsSubAccount receive = JSONObject.parseObject(((JSONObject)subObj).toJSONString(), ElsSubAccount.class);

                // This is fetched again for each receiver, so the linkUrl edits below affect only
                // this receiver's copies. With configuration from both accounts, items of the same
                // msgType are kept from each.
                List<ElsMsgConfigItem> configItemList = getMsgConfigItemList(msgConfigHeadId, busAccountList, businessType, operateType);
                if(configItemList.isEmpty()){
                    // Returning here stops the whole method, so every remaining receiver is
                    // skipped as well, not just this one.
                    return;
                }
                // Items from the receiver's own account are appended to this new list rather than
                // to the list the lookup returned.
                List<ElsMsgConfigItem> currentConfigItemList = new ArrayList<>(configItemList);
                // A receiver outside busAccountList also gets its own account's configuration, but
                // only when no head id was given.
                if(CharSequenceUtil.isEmpty(msgConfigHeadId) && !busAccountList.contains(receive.getElsAccount())){
                    // msgConfigHeadId is empty on this path, so the lookup always queries heads by
                    // the receiver's account and keeps one item per msgType.
                    List<ElsMsgConfigItem> receiveAccountItemList = getMsgConfigItemListByBusAccount(msgConfigHeadId, receive.getElsAccount(), businessType, operateType);
                    if(CollectionUtil.isNotEmpty(receiveAccountItemList)){
                        currentConfigItemList.addAll(receiveAccountItemList);
                    }
                }
                //如果链接地址包含逗号，接收方为业务账号时取第一个，否则取第二个
                for(ElsMsgConfigItem item : currentConfigItemList){
                    // With linkUrl "a,b", a receiver whose toElsAccount equals busAccount gets
                    // "a", and any other receiver gets "b". Only the first two parts are used.
                    if(StrUtil.isNotBlank(item.getLinkUrl()) && item.getLinkUrl().contains(",")){
                        if(busAccount.equals(toElsAccount)){
                            item.setLinkUrl(item.getLinkUrl().split(",")[0]);
                        }else{
                            item.setLinkUrl(item.getLinkUrl().split(",")[1]);
                        }
                    }
                }

                //通过跨微服务接口获取接收人个人设置
                List<PersonalSetting> personalSettings = accountRpcService.getPersonalSetting(toElsAccount, receive.getSubAccount());
                //发送消息方式
                List<String> list = processData(personalSettings);
                //按消息类型分组
                Map<String, Map<String, List<ElsMsgConfigItem>>> itemTypeMap = currentConfigItemList.stream().collect(Collectors.groupingBy(ElsMsgConfigItem::getMsgType, Collectors.groupingBy(BaseEntity::getElsAccount, Collectors.toList())));
                // Enterprise WeChat items are also registered under WX_EP_DEVELOP. processData
                // enables both types together, so both handlers receive the same items.
                if(itemTypeMap.containsKey(SendMsgTypeEnum.WX_EP.getType())){
                    itemTypeMap.put(SendMsgTypeEnum.WX_EP_DEVELOP.getType(), itemTypeMap.get(SendMsgTypeEnum.WX_EP.getType()));
                }
                //按账号分组
                Map<String, List<ElsMsgConfigItem>> msgItemAccountMap = currentConfigItemList.stream().collect(Collectors.groupingBy(BaseEntity::getElsAccount));
                // Only types the receiver has enabled are sent. A failure in one handler is logged
                // and does not stop the other types or receivers.
                for(String type : itemTypeMap.keySet()){
                    //启用了消息类型
                    if(list.contains(type)){
                        // A new MsgVO is built per type. Its item field holds that type's items
                        // grouped by account, for example {"100000": [...], busAccount: [...]},
                        // while msgItemAccountMap holds every item grouped by account whatever its
                        // type.
                        try {
                            ISendMsgService sendMsgHandle = MessageHandleFactory.getMsgHandle(type);
                            MsgVO msgVO = new MsgVO();
                            msgVO.setElsMsgConfigItem(itemTypeMap.get(type));
                            msgVO.setMsgItemAccountMap(msgItemAccountMap);
                            msgVO.setReceiveAccount(receive);
                            msgVO.setSendAccount(sendAccount);
                            // The receiver is passed both as receiveAccount and as account.
                            msgVO.setAccount(receive);
                            msgVO.setLoginUser(sendUser);
                            msgVO.setParams(businessObj);
                            msgVO.setUrlParam(urlParam);
                            msgVO.setBusinessType(businessType);
                            msgVO.setOperateType(operateType);
                            msgVO.setBusAccount(busAccount);
                            msgVO.setToElsAccount(toElsAccount);
                            msgVO.setMsgType(type);
                            sendMsgHandle.sendMsg(msgVO);
                        } catch (Exception e) {
                            // Only the exception message is logged, with the type and the whole
                            // message JSON, so the stack trace is not kept.
                            log.error("MsgServiceImpl-sendMsg,type:{},data:{},error:{}", type,msg.toJSONString(),e.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * When headId is given and has items, those are returned as they are. Otherwise the first head
     * found for the account is used, and only the first item of each msgType is kept.
     */
    private List<ElsMsgConfigItem> getMsgConfigItemListByBusAccount(String headId, String busAccount, String businessType, String operateType) {
        // When headId is set but has no items, resultList becomes the empty list that
        // selectByMainId returned, and the deduplicated items are then added to that list.
        List<ElsMsgConfigItem> resultList = new ArrayList<>();
        if(StrUtil.isNotBlank(headId)){
            resultList = elsMsgConfigItemService.selectByMainId(headId);
            if (!resultList.isEmpty()) {
                return resultList;
            }
        }
        LambdaQueryWrapper<ElsMsgConfigHead> queryWrapper = Wrappers.lambdaQuery();
        // Only the given account is queried here, with no fallback to "100000"; when it has
        // several matching heads, only the first one returned is used.
        queryWrapper.eq(ElsMsgConfigHead::getBusinessType, businessType).eq(ElsMsgConfigHead::getOperateType, operateType).eq(BaseEntity::getElsAccount, busAccount);
        List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        if(CollectionUtil.isEmpty(configHeadList)){
            // A new empty list is returned when the account has no matching head, so the caller
            // can test it without a null check.
            return Lists.newArrayList();
        }
        List<ElsMsgConfigItem> configItemList = elsMsgConfigItemService.selectByMainId(configHeadList.get(0).getId());
        Map<String, String> distinctMap = new HashMap<>();
        for(ElsMsgConfigItem item: configItemList){
            if(!distinctMap.containsKey(item.getMsgType())){
                resultList.add(item);
                distinctMap.put(item.getMsgType(),item.getMsgType());
            }
        }
        return resultList;
    }

    /**
     * Unlike the single-account lookup, this returns items of every matching head across all the
     * listed accounts. No msgType deduplication is done.
     */
    private List<ElsMsgConfigItem> getMsgConfigItemList(String headId, List<String> busAccountList, String businessType, String operateType) {
        // A blank headId skips the direct lookup, and so does a headId whose head has no items;
        // both go on to the query by account.
        if(StrUtil.isNotBlank(headId)){
            List<ElsMsgConfigItem> resultList = elsMsgConfigItemService.selectByMainId(headId);
            if (!resultList.isEmpty()) {
                return resultList;
            }
        }
        LambdaQueryWrapper<ElsMsgConfigHead> queryWrapper = Wrappers.lambdaQuery();
        // For busAccountList ["100000", "A"] with a head in each account, items of both heads come
        // back together, so one msgType may appear once per account.
        queryWrapper.eq(ElsMsgConfigHead::getBusinessType, businessType).eq(ElsMsgConfigHead::getOperateType, operateType).in(BaseEntity::getElsAccount, busAccountList);
        List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        if(configHeadList.isEmpty()){
            return new ArrayList<>();
        }
        // All matching head ids go into one IN query for the items rather than one query per head.
        List<String> headIdList = configHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<ElsMsgConfigItem> wrapper = Wrappers.lambdaQuery();
        wrapper.in(ElsMsgConfigItem::getHeadId, headIdList);
        List<ElsMsgConfigItem> resultList = elsMsgConfigItemService.list(wrapper);
        return resultList;
    }
}
