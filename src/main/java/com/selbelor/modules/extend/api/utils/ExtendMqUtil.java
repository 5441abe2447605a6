/*
 * Publishes messages to Spring Cloud Stream output bindings through the StreamBridge bean taken
 * from the Spring context, with one binding each for logs, data integration, business messages and
 * operate events. Typed overloads build a fastjson envelope and pass its string to the raw-string
 * sender for that kind. That sender drops blank bodies and adds a fresh IdWorker id as the KEYS
 * header. Log and operate-event messages go out on the caller's thread. Integration and business
 * messages go to the shared THREAD_POOL, which stores a record through InvokeBaseRpcService under
 * the same key and then sends.
 */
package com.selbelor.modules.extend.api.utils;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.messaging.support.MessageBuilder;

/**
 * @Description: mq发送工具类
 */
public class ExtendMqUtil {
    private static final Logger log = LoggerFactory.getLogger(ExtendMqUtil.class);
    /**
     * log日志消息队列输出通道
     * @param msgBody mq消息队列内容
     */
    public static void sendLogMsg(String msgBody) {
        // Everything runs inside one try, so a missing bean or a failing send is only logged and
        // the caller carries on without learning the message was lost.
        try {
            if (StrUtil.isBlank(msgBody)) {
                return;
            }
            String key = IdWorker.getIdStr();
            StreamBridge source = SpringContextUtils.getBean(StreamBridge.class);
            // Sent synchronously to the inputLog-out-0 binding; when the bridge bean is null
            // nothing is logged or sent.
            if (source != null) {
                log.info("msgBody:" + msgBody);
                source.send("inputLog-out-0", MessageBuilder.withPayload(msgBody).setHeader("KEYS", key).build());
            }
        } catch (Exception e) {
            log.error("sendLogMsg_failed:", e);
        }
    }


    /**
     * log日志消息队列输出通道
     * @param elsAccount       运营主体(租户ID)
     * @param logContent     日志内容
     * @param logType        日志类型(1登录日志，2操作日志)
     * @param operateType    操作类型(1:下载，2：上传，3:导入日志，4：导出日志)
     */
    public static void sendLogMsg(String elsAccount, String logContent, Integer logType, Integer operateType) {
        JSONObject object = new JSONObject();
        object.put("elsAccount", elsAccount);
        object.put("logContent", logContent);
        object.put("logType", logType);
        object.put("operateType", operateType);

        // Any exception from reading the request, its IP or the login user is swallowed, so a call
        // made outside a web request still sends the log; fields put before the failure stay and
        // later ones are just absent.
        try {
            HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
            object.put("ip", IPUtils.getIpAddr(request));
            LoginUser sysUser = SysUtil.getLoginUser();
            if (sysUser != null) {
                object.put("userid", sysUser.getSubAccount());
                object.put("username", sysUser.getRealname());
            }
        } catch (Exception ignored) { }
        sendLogMsg(object.toJSONString());
    }

    /**
     * 数据集成消息队列输出通道  for 业务表主子表
     * @param integratedId 数据集成id
     * @param businessType 集成业务类型（类枚举）
     * @param businessId 集成业务id
     * @param businessDataType 集成业务数据类型
     * @param jsonObject 集成业务jsonData
     */
    public static void sendIntegrateDataMsg(String integratedId, String businessType, String businessId, String businessDataType,
                                            JSONObject jsonObject) {
        JSONObject object = new JSONObject();
        object.put("integratedId", integratedId);
        object.put("businessType", businessType);
        object.put("businessId", businessId);
        object.put("businessDataType", businessDataType);
        // jsonData holds the payload as a JSON string rather than a nested object, so consumers
        // must parse it a second time; a null jsonObject throws here before anything is queued.
        object.put("jsonData", jsonObject.toJSONString());

        // dataType tells consumers of the integration binding which shape follows: integrateData
        // carries one data object, integrateDataLink a jsonArray.
        JSONObject objectdata = new JSONObject();
        objectdata.put("dataType", "integrateData");
        objectdata.put("data", object);
        sendIntegrateDataMsg(objectdata.toJSONString());
    }

    /**
     * 数据集成消息队列输出通道  for 业务关联表
     * @param integratedId 数据集成id
     * @param businessType 集成业务类型（类枚举）
     * @param businessParentType 集成业务父类型（类枚举）
     * @param businessId 集成业务id
     * @param businessParentId 集成业务父id
     * @param businessDataType 集成业务数据类型
     */
    public static void sendIntegrateDataLinkMsg(String integratedId, String businessType, String businessParentType, String businessId, String businessParentId,
                                                String businessDataType) {
        JSONObject object = new JSONObject();
        LoginUser loginUser = SysUtil.getLoginUser();
        object.put("integratedId", integratedId);
        object.put("elsAccount", TenantContext.getTenant());
        // createBy and updateBy both join sub-account and real name with an underscore, e.g.
        // sub-account 1001 and name Admin give 1001_Admin.
        object.put("createBy", loginUser.getSubAccount()+ "_" + loginUser.getRealname());
        object.put("updateBy", loginUser.getSubAccount()+ "_" + loginUser.getRealname());
        object.put("businessType", businessType);
        object.put("businessParentType", businessParentType);
        object.put("businessId", businessId);
        object.put("businessParentId", businessParentId);
        object.put("businessDataType", businessDataType);

        JSONObject objectdata = new JSONObject();
        objectdata.put("dataType", "integrateDataLink");
        // The single link row is wrapped in a one-element jsonArray so this message has the same
        // shape as the bulk overload below.
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(object);
        objectdata.put("jsonArray", jsonArray);
        sendIntegrateDataMsg(objectdata.toJSONString());
    }

    /**
     * 数据集成消息队列输出通道  for 业务关联表
     * @param jsonArray 集成业务关联数据jsonArray
     * @param delItemStringList 集成业务删除数据关联business_id拼接字符串
     * @param delHeadStringList 集成业务删除数据关联business_parent_id拼接字符串
     */
    public static void sendIntegrateDataLinkMsg(JSONArray jsonArray, List<String> delItemStringList, List<String> delHeadStringList) {
        JSONObject objectdata = new JSONObject();
        objectdata.put("dataType", "integrateDataLink");
        // Null or empty inputs are left out of the envelope instead of being sent empty; with all
        // three absent the message still goes out carrying only dataType.
        if (jsonArray != null) {
            objectdata.put("jsonArray", jsonArray);
        }
        if (!CollectionUtils.isEmpty(delItemStringList)) {
            objectdata.put("delItemStringList", delItemStringList);
        }
        if (!CollectionUtils.isEmpty(delHeadStringList)) {
            objectdata.put("delHeadStringList", delHeadStringList);
        }
        sendIntegrateDataMsg(objectdata.toJSONString());
    }

    /**
     * With a SynchronousQueue nothing is buffered. Each submit needs an idle or new thread, up to
     * 20. When all 20 are busy, the task runs on the caller's thread instead, since the
     * caller-runs policy applies. Threads above the 5 core threads stop after 60 seconds idle.
     */
    private static ExecutorService THREAD_POOL = new ThreadPoolExecutor(5, 20, 60L,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new ThreadPoolExecutor.CallerRunsPolicy());

    /**
     * 数据集成插件新消息队列输出通道
     * @param msgBody mq消息队列内容
     */
    public static void sendIntegrateDataMsg(String msgBody) {
        if (!StrUtil.isBlank(msgBody)) {
            // Key and tenant are read on the caller's thread, so the pooled task uses the values
            // current at call time; the same key marks both the stored record and the KEYS header.
            final String key = IdWorker.getIdStr();
            final String elsAccount = TenantContext.getTenant();
            // The returned Future is discarded, so the caller cannot see the outcome; when all 20
            // threads are busy the task runs inline on the caller's thread.
            THREAD_POOL.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        InvokeBaseRpcService service = SpringContextUtils.getBean(InvokeBaseRpcService.class);
                        // The record is saved before sending; if saveRecord throws, the catch
                        // skips the send entirely.
                        service.saveRecord(elsAccount , key, msgBody, "integrateMessage");

                        StreamBridge sourceIntegratedData = SpringContextUtils.getBean(StreamBridge.class);
                        // Sent to inputIntegratedData-out-0; with a null bridge the record is
                        // saved but no message leaves.
                        if (sourceIntegratedData != null) {
                            log.info("IntegrateData msgBody:" + msgBody);
                            sourceIntegratedData.send("inputIntegratedData-out-0", MessageBuilder.withPayload(msgBody).setHeader("KEYS", key).build());
                        }
                    } catch (Exception e) {
                        log.error("sendBusMsg_failed:", e);
                    }
                }
            });
        }
    }

    /**
     * 消息队列输出通道
     * @param msgBody mq消息队列内容
     */
    public static void sendBusMsg(String msgBody) {
        if (!StrUtil.isBlank(msgBody)) {
            final String key = IdWorker.getIdStr();
            final String elsAccount = TenantContext.getTenant();
            // Same save-then-send task as the integration sender, but stored as busMessage and
            // sent to newInput-out-0, and a null bridge is logged as an error.
            THREAD_POOL.submit(()->{
                try {
                    InvokeBaseRpcService service = SpringContextUtils.getBean(InvokeBaseRpcService.class);
                    service.saveRecord(elsAccount , key, msgBody, "busMessage");

                    final StreamBridge source = SpringContextUtils.getBean(StreamBridge.class);
                    if (source == null) {
                        log.error(":::MqUtil source is null");
                    } else {
                        source.send("newInput-out-0", MessageBuilder.withPayload(msgBody).setHeader("KEYS", key).build());
                        log.info("sendBusMsg over");
                    }
                } catch (Exception e) {
                    log.error("sendBusMsg_failed:", e);
                }
            });

        }
    }

    /**
     * 发送(异步)业务消息，无登录用户时以该账号的管理员身份发送
     */
    public static void sendBusMsg(String purchaseAccount, String businessType,
                                  String optType, MsgParamsVO msgParamsVO) {
        // Without a logged-in user, the sender comes from the account service for purchaseAccount
        // with the literal code 1001, turned into a LoginUser by a JSON round trip that copies
        // fields with matching names.
        LoginUser loginUser = SysUtil.getLoginUser();
        if (loginUser == null) {
            InvokeAccountRpcService invokeAccountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
            ElsSubAccountDTO account = invokeAccountRpcService.getAccount(purchaseAccount, "1001");
            loginUser = JSONObject.parseObject(JSON.toJSONString(account), LoginUser.class);
            log.info("not find loginUser or get admin user : "+ loginUser);
        }
        sendBusMsg(purchaseAccount, businessType, optType, msgParamsVO, loginUser);
    }

    /**
     * 发送(异步)业务消息
     */
    public static void sendBusMsg(String purchaseAccount, String businessType,
                                  String optType, MsgParamsVO msgParamsVO, LoginUser loginUser) {
        JSONObject msgObj = new JSONObject();
        // msgKey is its own IdWorker id, separate from the KEYS header that sendBusMsg(String)
        // creates later, so one message carries two different ids.
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("busAccount", purchaseAccount);
        msgObj.put("businessType", businessType);
        msgObj.put("operateType", optType);
        msgObj.put("businessObj", SysUtil.objectToJSON(msgParamsVO.getParams()));
        msgObj.put("sendObj", loginUser);

        Map<String, List<ElsSubAccountDTO>> accountMap = msgParamsVO.getReceiverMap();
        JSONArray array = new JSONArray();
        // One receiveList entry per receiver-map key; e.g. {A:[s1,s2]} with no receive-param map
        // gives [{toElsAccount:A, urlParam:"", toSubAccountList:[s1,s2]}].
        for (Iterator<String> iterator = accountMap.keySet().iterator(); iterator.hasNext(); ) {
            String elsAccount = iterator.next();
            List<ElsSubAccountDTO> list = accountMap.get(elsAccount);
            JSONObject receiveObj = new JSONObject();
            receiveObj.put("toElsAccount", elsAccount);
            // The receive-param value for this account is cast to JSONObject; with no map or no
            // entry, urlParam is the empty string.
            JSONObject object = msgParamsVO.getReceiveParamMap() != null ? (JSONObject) msgParamsVO.getReceiveParamMap().get(elsAccount) : null;
            String urlParam = object == null ? "" : SysUtil.getUrlParamByJson(object);
            receiveObj.put("urlParam", urlParam);
            receiveObj.put("toSubAccountList", JSONObject.parseArray(JSON.toJSONString(list)));
            array.add(receiveObj);
        }
        msgObj.put("receiveList", array);
        sendBusMsg(msgObj.toJSONString());
    }

    /**
     * 操作事件消息队列
     * @param msg 队列内容
     */
    public static void sendOperateEventMsg(String msg){
        // Unlike the other senders there is no try here, so exceptions from the bean lookup or the
        // send reach the caller.
        if (!StrUtil.isBlank(msg)) {

            StreamBridge source = SpringContextUtils.getBean(StreamBridge.class);
            log.info("MqUtil: "+ msg + "   source:" + JSONObject.toJSONString(source));
            // A null bridge is logged above and the message dropped.
            if (source != null) {
                source.send("inputOperateEvent-out-0", MessageBuilder.withPayload(msg).setHeader("KEYS", IdWorker.getIdStr()).build());
            }
        }
    }

    /**
     * 操作事件消息队列输出通道
     *
     * @param businessObj 队列内容
     */
    public static void sendOperateEventMsg(String elsAccount, String businessType, String optType, String operateMethod, Object businessObj) {
        JSONObject msgObj = new JSONObject();
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("elsAccount", elsAccount);
        msgObj.put("businessType", businessType);
        msgObj.put("operateType", optType);
        msgObj.put("operateMethod", operateMethod);
        // businessObj is nested as a JSON string, so consumers parse it twice.
        msgObj.put("businessObj", JSON.toJSONString(businessObj));
        sendOperateEventMsg(msgObj.toJSONString());
    }

}
