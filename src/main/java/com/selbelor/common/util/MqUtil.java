/*
 * Static helpers that publish JSON string messages to Spring Cloud Stream bindings looked up from
 * the Spring context on each call. Audit logs go through the SourceLog binding, business and order
 * callbacks through the default Source output, and operate events and named bindings through
 * StreamBridge. The overloads that take fields build a fastjson JSONObject and hand its text to
 * the matching string sender, which drops blank bodies. retryMsg re-runs a stored message through
 * a local consumer, and the data-integration methods forward to ExtendMqUtil.
 */
package com.selbelor.common.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.config.SourceLog;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.service.MqConsumerRpcService;
import com.selbelor.modules.mq.api.service.MqMessageRecordRpcService;
import com.selbelor.modules.mq.rpc.service.MqConsumerExecuteService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.cloud.stream.messaging.Source;
import org.springframework.messaging.support.MessageBuilder;

public class MqUtil {

    private final static Logger log = LoggerFactory.getLogger(MqUtil.class);

    /**
     * 审计日志队列发送
     */
    public static void sendLogMsg(String msgBody) {
        // Null, empty and whitespace-only bodies return before any bean lookup, so nothing is
        // logged or sent for them.
        if (StrUtil.isBlank(msgBody)) {
            return;
        }
        // When no SourceLog bean is found, the message is dropped without logging.
        SourceLog source = SpringContextUtils.getBean(SourceLog.class);
        if (source != null) {
            // The whole body is written to the info log before sending, so large payloads appear
            // in full in the logs.
            log.info("msgBody:" + msgBody);
            // Each message gets a fresh IdWorker id in the "KEYS" header.
            source.outputLog().send(MessageBuilder.withPayload(msgBody)
                    .setHeader("KEYS", IdWorker.getIdStr())
                    .build());
        }
    }

    /**
     * Sends a message to the output binding of the given name, keyed by msgKey.
     */
    public static void sendMsgByBindingName(String bindingName, String msgKey, String msgBody) {
        if (StrUtil.isBlank(msgBody)) {
            return;
        }
        // The bridge is fetched from the context on every call instead of being cached in a field.
        StreamBridge source = SpringContextUtils.getBean(StreamBridge.class);
        if (source == null) {
            log.error(":::MqUtil streamBridge is null");
            return;
        }
        // Unlike the other senders, the KEYS header comes from the caller rather than a fresh
        // IdWorker id, so the caller decides whether keys are unique.
        source.send(bindingName, MessageBuilder.withPayload(msgBody)
                .setHeader("KEYS", msgKey)
                .build());
    }

    /**
     * 审计日志队列发送
     */
    public static void sendLogMsg(String elsAccount, String logContent, Integer logType, Integer operateType) {
        // The caller's fields are set first, so they are still present if the request or user
        // lookup below fails.
        JSONObject object = new JSONObject();
        object.put("elsAccount", elsAccount);
        object.put("logContent", logContent);
        object.put("logType", logType);
        object.put("operateType", operateType);

        // The IP and user come from the current request and session; any exception in this block
        // leaves ip, userid and username out, and the message is still sent below.
        try {
            HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
            object.put("ip", IPUtils.getIpAddr(request));
            LoginUser sysUser = SysUtil.getLoginUser();
            // With no logged-in user only the ip field is added.
            if (sysUser != null) {
                object.put("userid", sysUser.getSubAccount());
                object.put("username", sysUser.getRealname());
            }
        } catch (Exception e) {

        }
        // The built JSON text is never blank, so the string overload always reaches the SourceLog
        // lookup.
        sendLogMsg(object.toJSONString());
    }

    /**
     * 业务消息队列发送
     */
    public static void sendBusMsg(String msgBody) {
        if (StrUtil.isBlank(msgBody)) {
            return;
        }
        // Unlike the audit path, a missing Source bean is logged as an error before returning.
        Source source = SpringContextUtils.getBean(Source.class);
        if (source == null) {
            log.error(":::MqUtil source is null");
            return;
        }
        // Every message gets a new IdWorker id as KEYS, so two sends of the same body carry
        // different keys.
        source.output().send(MessageBuilder.withPayload(msgBody)
                .setHeader("KEYS", IdWorker.getIdStr())
                .build());
    }

    /**
     * 云市场订单实例开通结果回传：经业务消息通道发送，TAGS 为 xcCallOrder
     */
    public static void sendOrderInstanceCallBack(String msgBody) {
        if (StrUtil.isBlank(msgBody)) {
            return;
        }
        Source source = SpringContextUtils.getBean(Source.class);
        if (source == null) {
            log.error(":::MqUtil source is null");
            return;
        }
        // Same business output as sendBusMsg; the TAGS header is the only difference, letting
        // consumers filter these callbacks.
        source.output().send(MessageBuilder.withPayload(msgBody)
                .setHeader("KEYS", IdWorker.getIdStr())
                .setHeader("TAGS", "xcCallOrder")
                .build());
    }

    /**
     * 业务消息队列发送
     */
    public static void sendBusMsg(String purchaseAccount, String businessType, String optType, MsgParamsVO msgParamsVO) {
        // When no session user exists, the sender falls back to an account fetched over RPC for
        // the purchase account.
        LoginUser loginUser = SysUtil.getLoginUser();
        if (loginUser == null) {
            InvokeAccountRpcService invokeAccountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
            ElsSubAccountDTO account = invokeAccountRpcService.getAccount(purchaseAccount, "1001");
            // The DTO is converted by a JSON round trip, so only properties whose names match
            // LoginUser are carried over.
            loginUser = JSONObject.parseObject(JSON.toJSONString(account), LoginUser.class);
            log.info("not find loginUser or get admin user : " + loginUser);
        }
        sendBusMsg(purchaseAccount, businessType, optType, msgParamsVO, loginUser);
    }

    /**
     * Builds one message with a receiver entry for each account in the receiver map; the receiver
     * map must not be null.
     */
    public static void sendBusMsg(String purchaseAccount, String businessType, String optType, MsgParamsVO msgParamsVO, LoginUser loginUser) {
        // One message per call whatever the number of receivers; msgKey is a new IdWorker id and
        // sendObj embeds the sending user.
        JSONObject msgObj = new JSONObject();
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("busAccount", purchaseAccount);
        msgObj.put("businessType", businessType);
        msgObj.put("operateType", optType);
        msgObj.put("businessObj", SysUtil.objectToJSON(msgParamsVO.getParams()));
        msgObj.put("sendObj", loginUser);
        Map<String, List<ElsSubAccountDTO>> accountMap = msgParamsVO.getReceiverMap();
        JSONArray array = new JSONArray();
        // For example, a receiver map with accounts A and B and a receive-param map holding only A
        // yields two receiveList entries, A with the urlParam built from its JSON and B with
        // urlParam "".
        for (String elsAccount : accountMap.keySet()) {
            List<ElsSubAccountDTO> list = accountMap.get(elsAccount);
            JSONObject receiveObj = new JSONObject();
            receiveObj.put("toElsAccount", elsAccount);
            // Accounts without receive parameters get an empty urlParam rather than an absent key.
            JSONObject object = msgParamsVO.getReceiveParamMap() != null ? msgParamsVO.getReceiveParamMap().get(elsAccount) : null;
            // SysUtil.getUrlParamByJson turns the account's parameter object into the urlParam
            // string stored for that receiver.
            String urlParam = object == null ? "" : SysUtil.getUrlParamByJson(object);
            receiveObj.put("urlParam", urlParam);
            receiveObj.put("toSubAccountList", list);
            array.add(receiveObj);
        }
        msgObj.put("receiveList", array);
        // The finished message goes through the blank-checking business sender with its own new
        // KEYS id, separate from msgKey.
        sendBusMsg(msgObj.toJSONString());
    }

    /**
     * 操作事件消息队列（输出通道 inputOperateEvent-out-0）
     *
     * @param msg 队列内容
     */
    public static void sendOperateEventMsg(String msg) {
        if (StrUtil.isBlank(msg)) {
            return;
        }
        StreamBridge source = SpringContextUtils.getBean(StreamBridge.class);
        if (source == null) {
            log.error(":::MqUtil streamBridge is null");
            return;
        }
        // The binding name is fixed here, unlike sendMsgByBindingName, which takes it from the
        // caller.
        source.send("inputOperateEvent-out-0", MessageBuilder.withPayload(msg)
                .setHeader("KEYS", IdWorker.getIdStr())
                .build());
    }

    /**
     * 操作事件消息：业务对象以 JSON 字符串放在 businessObj
     */
    public static void sendOperateEventMsg(String elsAccount, String businessType, String optType, String operateMethod, Object businessObj) {
        JSONObject msgObj = new JSONObject();
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("elsAccount", elsAccount);
        msgObj.put("businessType", businessType);
        msgObj.put("operateType", optType);
        msgObj.put("operateMethod", operateMethod);
        // businessObj is serialized on its own, so it is nested as an escaped string inside the
        // outer JSON and a consumer must parse it a second time.
        msgObj.put("businessObj", JSON.toJSONString(businessObj));
        sendOperateEventMsg(msgObj.toJSONString());
    }

    /**
     * 重投一条消息：在本进程中按消息类型找到消费者（Bean名称）重新消费，消费成功后记录置为已消费。
     *
     * @param msgType    消息类型，即消费者的Bean名称
     * @param msgContent 消息内容
     * @param msgId      消息记录id
     */
    public static void retryMsg(String msgType, String msgContent, String msgId) {
        // The consumer is resolved in this process by the message type through
        // MqConsumerExecuteService, and is not re-sent through the broker.
        MqConsumerRpcService consumer = SpringContextUtils
                .getBean(MqConsumerExecuteService.class).getExecuteService(msgType);
        consumer.receive(msgContent);
        // The record is marked consumed only after receive returns; if receive throws, the update
        // is skipped and the record keeps its state.
        SpringContextUtils.getBean(MqMessageRecordRpcService.class)
                .updateRecord(msgId, "consumed", null);
    }

    /**
     * 数据集成消息队列输出通道  for 业务关联表: the links to save and the links of deleted lines and
     * heads to remove, sent as {@link com.selbelor.modules.extend.api.utils.ExtendMqUtil} sends them.
     */
    public static void sendIntegrateDataLinkMsg(com.alibaba.fastjson.JSONArray jsonArray, java.util.List<String> delItemStringList, java.util.List<String> delHeadStringList) {
        // All arguments are passed to ExtendMqUtil unchanged, so its binding and message format
        // apply.
        com.selbelor.modules.extend.api.utils.ExtendMqUtil.sendIntegrateDataLinkMsg(jsonArray, delItemStringList, delHeadStringList);
    }

    /**
     * 数据集成消息队列输出通道  for 业务表主子表, sent as {@link com.selbelor.modules.extend.api.utils.ExtendMqUtil} sends it.
     */
    public static void sendIntegrateDataMsg(String integratedId, String businessType, String businessId, String businessDataType, com.alibaba.fastjson.JSONObject jsonObject) {
        // Pure delegation; the integration id, business keys and data object reach ExtendMqUtil as
        // given.
        com.selbelor.modules.extend.api.utils.ExtendMqUtil.sendIntegrateDataMsg(integratedId, businessType, businessId, businessDataType, jsonObject);
    }
}
