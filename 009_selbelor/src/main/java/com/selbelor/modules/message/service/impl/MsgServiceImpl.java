/*
 * Sends notifications for a business operation in the background. The account-based sendMsg finds
 * the configuration head for the purchase account, business type and operate type. If the account
 * has none, it uses a fixed default account instead. It keeps one item per message type and hands
 * the items to the list-based sendMsg. That method walks every receiver sub-account and reads its
 * personal settings to learn which message types it accepts. For each configured item of an
 * accepted type it builds a MsgVO and passes it to the handler from MessageHandleFactory. Errors
 * are logged and never reach the caller.
 */
package com.selbelor.modules.message.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 站内信
 */
@Service
public class MsgServiceImpl implements MsgService {

    private static final Logger log = LoggerFactory.getLogger(MsgServiceImpl.class);
    @Autowired
    private ElsMsgConfigHeadService elsMsgConfigHeadService;
    @Autowired
    private ElsMsgConfigItemService elsMsgConfigItemService;
    @Autowired
    private PersonalSettingService personalSettingService;

    /**
     * When called through the Spring proxy this runs on an async executor; each receiverMap key is
     * the company account used in the settings query, and it maps to the sub-accounts to notify.
     */
    @Override
    @Async
    public void sendMsg(List<ElsMsgConfigItem> configItemList, String businessType, String operateType, MsgParamsVO paramsVO) {
        try {
            Map<String, List<ElsSubAccount>> receiverMap = paramsVO.getReceiverMap();
            Map<String, JSONObject> receiveParamMap = paramsVO.getReceiveParamMap();
            // With no receivers nothing is sent and nothing is logged.
            if(receiverMap == null){
                return;
            }
            LoginUser loginUser;
            // Any exception while reading the Shiro principal swaps in a placeholder user whose
            // account, sub-account and name are all "system"; a principal that is null is cast and
            // passed on as null.
            try {
                loginUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
            } catch (Exception e) {
                loginUser = new LoginUser();
                loginUser.setElsAccount("system");
                loginUser.setSubAccount("system");
                loginUser.setRealname("system");
            }
            for (String elsAccount : receiverMap.keySet()) {
                List<ElsSubAccount> accountList = receiverMap.get(elsAccount);
                // Companies whose sub-account list is null or empty are skipped.
                if (CollectionUtils.isEmpty(accountList)) {
                    continue;
                }
                for (ElsSubAccount account : accountList) {
                    // Each sub-account costs one query, and only settings rows whose isReceive
                    // equals "0" count.
                    LambdaQueryWrapper<PersonalSetting> query = new LambdaQueryWrapper<>();
                    query.eq(PersonalSetting::getElsAccount, elsAccount);
                    query.eq(PersonalSetting::getSubAccount, account.getSubAccount());
                    query.eq(PersonalSetting::getIsReceive, "0");
                    List<PersonalSetting> personalSettings = personalSettingService.list(query);
                    //个人配置
                    if (!CollectionUtils.isEmpty(personalSettings)) {
                        // A sub-account with no matching settings rows gets no message at all, not
                        // even the in-app type that processData would add.
                        List<String> list = processData(personalSettings);

                        // Items are sent only when their msgType is in the accepted list; for
                        // example, accepted [in-app, email] and items [email, SMS] sends only the
                        // email item.
                        for (ElsMsgConfigItem item : configItemList) {
                            if (list.contains(item.getMsgType())) {
                                ISendMsgService sendMsgHandle = MessageHandleFactory.getMsgHandle(item.getMsgType());

                                MsgVO msgVO = new MsgVO();
                                msgVO.setElsMsgConfigItem(item);
                                msgVO.setAccount(account);
                                msgVO.setLoginUser(loginUser);
                                msgVO.setParams(paramsVO.getParams());
                                // A per-company URL parameter built from that company's JSON entry
                                // takes priority over the shared urlParam of paramsVO.
                                if (receiveParamMap != null && receiveParamMap.containsKey(elsAccount)) {
                                    msgVO.setUrlParam(SysUtil.getUrlParamByJson(receiveParamMap.get(elsAccount)));
                                } else {
                                    msgVO.setUrlParam(paramsVO.getUrlParam());
                                }
                                msgVO.setBusinessType(businessType);
                                msgVO.setOperateType(operateType);
                                sendMsgHandle.sendMsg(msgVO);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only logged, so the caller never sees it, and receivers later in the
            // loop are not notified.
            log.error("sendMsg failed:", e);
        }
    }

    /**
     * Turns each settings row's receiveType into a SendMsgTypeEnum type. In-app is always first, a
     * NEWS row adds it a second time, which contains ignores, and an unmatched receiveType adds
     * nothing.
     */
    private List<String> processData(List<PersonalSetting> personalSettings) {
        List<String> list = new ArrayList<>();
        list.add(SendMsgTypeEnum.IN_MSG.getType());
        for (PersonalSetting personalSetting : personalSettings) {
            if (ReceiveTypeEnum.EMAIL.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.EMAIL.getType());
            } else if (ReceiveTypeEnum.MSG.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.SMS.getType());
            } else if (ReceiveTypeEnum.NEWS.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.IN_MSG.getType());
            } else if (ReceiveTypeEnum.WECHAT.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.WX.getType());
            } else if (ReceiveTypeEnum.WECHAT_EP.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.WX_EP.getType());
            } else if (ReceiveTypeEnum.DINGTALK.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.DINGTALK.getType());
            }
        }
        return list;
    }

    @Override
    @Async
    public void sendMsg(String purchaseElsAccount, String businessType, String operateType, MsgParamsVO paramsVO) {
        try {
            List<ElsMsgConfigItem> configItemList = getMsgConfigItemList(purchaseElsAccount, businessType, operateType);
            if(configItemList.isEmpty()){
                return;
            }
            // Called on this rather than through the Spring proxy, so @Async does not apply again
            // and the work runs in the current thread.
            this.sendMsg(configItemList,businessType,operateType,paramsVO);
        } catch (Exception e) {
            // This also catches the IllegalArgumentException from Assert.notEmpty, so a missing
            // configuration only produces a log entry.
            log.error("sendMsg failed:", e);
        }
    }

    /**
     * 获取当前操作类型的消息配置，账号无配置时使用系统默认账号的配置
     */
    private List<ElsMsgConfigItem> getMsgConfigItemList(String purchaseElsAccount, String businessType, String operateType) {
        // Looks first for a head matching all three keys; on no match the same wrapper is cleared
        // and reused with the fixed default account value.
        QueryWrapper<ElsMsgConfigHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType).eq("operate_type", operateType).eq("els_account", purchaseElsAccount);
        List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        if (configHeadList.isEmpty()) {
            queryWrapper.clear();
            queryWrapper.eq("business_type", businessType).eq("operate_type", operateType).eq("els_account", "100000");
            configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        }
        // Throws IllegalArgumentException when even the default account has no head; when several
        // heads match, only the first one returned is used.
        Assert.notEmpty(configHeadList, "未找到消息配置！");
        List<ElsMsgConfigItem> configItemList = elsMsgConfigItemService.selectByMainId(configHeadList.get(0).getId());
        // 排除重复的消息类型
        Map<String, String> distinctMap = new HashMap<>();
        List<ElsMsgConfigItem> resultList = new ArrayList<>();
        // Keeps the first item for each msgType in query order, so types [a, b, a] become [a, b];
        // a null msgType is kept once, like any other key.
        for (ElsMsgConfigItem item : configItemList) {
            if (!distinctMap.containsKey(item.getMsgType())) {
                resultList.add(item);
                distinctMap.put(item.getMsgType(), item.getMsgType());
            }
        }
        return resultList;
    }


}
