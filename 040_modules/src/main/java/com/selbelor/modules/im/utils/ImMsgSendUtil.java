/*
 * Builds an offline chat reminder from a sender, a message body and receiver user ids, then
 * publishes it as one JSON string through MqUtil on an async thread. The sender is looked up over
 * RPC. Its account is set as the tenant in TenantContext for the group lookup and cleared in the
 * finally block. Receivers are grouped by tenant account, so the message carries one receive entry
 * per account. For group chats, the group's record type is translated through ImUtils against the
 * loaded chat configuration to build the group's display name.
 */
package com.selbelor.modules.im.utils;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.entity.ElsChatConfig;
import com.selbelor.modules.im.entity.ImChatGroup;
import com.selbelor.modules.im.rpc.service.InvokeImAccountRpcService;
import com.selbelor.modules.im.service.ChatConfigService;
import com.selbelor.modules.im.service.IImChatGroupService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class ImMsgSendUtil {

    private static final Logger log = LoggerFactory.getLogger(ImMsgSendUtil.class);

    @Resource
    private InvokeImAccountRpcService imAccountRpcService;

    @Resource(name = "imChatGroupServiceImpl")
    private IImChatGroupService imChatGroupServiceImpl;

    @Autowired
    private ChatConfigService chatConfigService;

    @Resource
    private RedisUtil redisUtil;

    /**
     * Runs asynchronously, so the caller gets neither a result nor an exception. Any failure,
     * including a null sender lookup, lands in the catch block and is only logged with its
     * message.
     */
    @Async
    public void sendMessage(String sendId, String operateType, String groupId, Object msg, List<String> toUserIds) {
        log.info("ImMsgSendUtil离线消息发送");
        try {
            ImUserDTO loginUser = imAccountRpcService.getLoginUser(sendId);
            //查询配置
            List<ElsChatConfig> elsChatConfigs = chatConfigService.loadConfig();
            // The tenant can only be set once the sender is known, because it is the sender's
            // account. The finally block clears it so the thread is not left holding this tenant.
            TenantContext.setTenant(loginUser.getElsAccount());
            //根据子账号获取租户
            List<ImUserDTO> subAccountList = imAccountRpcService.getUsersByUserIdList(toUserIds);
            // Users of the same tenant account end up in one list, and each list later becomes one
            // entry of receiveList.
            Map<String, List<ImUserDTO>> accountMap = subAccountList.stream().collect(Collectors.groupingBy(ImUserDTO::getElsAccount));
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgId", IdWorker.getIdStr());
            //发送内容
            JSONObject jsonObject = SysUtil.objectToJSON(msg);
            msgObj.put("businessObj", jsonObject);
            msgObj.put("busAccount", loginUser.getElsAccount());
            msgObj.put("elsAccount", loginUser.getElsAccount());
            msgObj.put("businessType", "chatMessageReminder");
            jsonObject.put("msgFromUser", loginUser.getElsAccount()+"_"+loginUser.getUsername());
            if ("imChatGroup".equals(operateType)){
                ImChatGroup group = imChatGroupServiceImpl.getById(groupId);
                if (null != group) {
                    // Swaps the raw record type inside the group name for its label. For example,
                    // name "PO-88", type "PO" and label "Order" give "Order-88". With no matching
                    // config the label is null and the name is sent unchanged.
                    String recordI18Value = ImUtils.getRecordI18Value(group.getRecordType(), elsChatConfigs);
                    if (CharSequenceUtil.isNotEmpty(recordI18Value)) {
                        String groupName = group.getGroupname().replace(group.getRecordType(), recordI18Value);
                        jsonObject.put("imGroupName", groupName);
                    } else {
                        jsonObject.put("imGroupName", group.getGroupname());
                    }
                    // Record number and type are attached only when the group has a record type.
                    if (CharSequenceUtil.isNotEmpty(group.getRecordType())) {
                        jsonObject.put("imRecordNumber", group.getRecordNumber());
                        jsonObject.put("imRecordrecordType", group.getRecordType());
                    }
                }
            }
            msgObj.put("operateType", operateType);
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // The urlParam is always empty here. The DTO list is round-tripped through a JSON
            // string to become a JSONArray.
            for (String account : accountMap.keySet()) {
                List<ImUserDTO> imUserDTOS = accountMap.get(account);
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", account);
                receiveObj.put("urlParam", "");
                receiveObj.put("toSubAccountList", JSONArray.parseArray(JSON.toJSONString(imUserDTOS)));
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            log.info("ImMsgSendUtil离线消息开始 发送:"+msgObj.toJSONString());
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e){
            log.error("ImMsgSendUtil 离线消息发送失败:{}", e.getMessage());
        }finally {
            TenantContext.clear();
        }
    }
}
