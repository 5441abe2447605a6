/*
 * Builds JSON payloads for log and business messages and hands the business ones to the MsgService
 * bean taken from the Spring context. The detailed sendBusMsg fills a single message with a fresh
 * key, the sender and the business params, plus one receiver entry per account in the receiver
 * map, then passes it through sendBusMsg(JSONObject). The reflection helpers work as a pair:
 * getFieldSet collects the names of BigDecimal fields, and handleBigDecimalData uses that set to
 * turn matching JSON values into plain decimal strings.
 */
package com.selbelor.modules.message.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.message.service.MsgService;
import com.selbelor.modules.message.vo.MsgParamsVO;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息业务工具类
 */
public class MessageUtil {
    private final static Logger log = LoggerFactory.getLogger(MessageUtil.class);

    //-----------------------------------私--有--方--法-------------------------------
    /**
     * 获得接口实例
     * @return
     */
    private static MsgService getMsgService(){
        // Fetched from the Spring context on every call, so the application context must be up
        // before any business message is sent.
        return SpringContextUtils.getBean(MsgService.class);
    }
    //-----------------------------------公--有--方--法-------------------------------
    /**
     * 日志消息发送入口，当前不做任何处理
     *
     * @param params 日志消息内容
     */
    public static void sendLogMsg(JSONObject params) {
    }

    /**
     * 日志消息发送工具方法
     *
     * @param elsAccount  账户
     * @param logContent  日志内容
     * @param logType     日志类型
     * @param operateType 日志操作类型
     */
    public static void sendLogMsg(String elsAccount, String logContent, Integer logType, Integer operateType) {
        JSONObject object = new JSONObject();
        object.put("elsAccount", elsAccount);
        object.put("logContent", logContent);
        object.put("logType", logType);
        object.put("operateType", operateType);
        // The request or login lookup can throw outside a web request; the catch lets the log
        // payload go on without ip, userid and username.
        try {
                HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
                object.put("ip", IPUtils.getIpAddr(request));
                LoginUser sysUser = SysUtil.getLoginUser();
                if(sysUser!=null) {
                    object.put("userid", sysUser.getSubAccount());
                    object.put("username", sysUser.getRealname());
                }
        } catch (Exception e) {
            // 获取请求或登录信息失败时忽略，仍发送日志
        }
        sendLogMsg(object);
    }

    /**
     * 业务消息发送工具方法
     *
     * @param params 消息内容
     */
    public static void sendBusMsg(JSONObject params) {
        getMsgService().sendMsg(params);
    }

    /**
     * 业务消息发送工具方法，发送人为当前登录用户
     *
     * @param purchaseAccount
     * @param businessType
     * @param operateType
     * @param msgParamsVO
     */
    public static void sendBusMsg(String purchaseAccount, String businessType, String operateType, MsgParamsVO msgParamsVO) {
        // Delegates with the current login user as the sender, which ends up under sendObj.
        sendBusMsg(purchaseAccount, businessType, operateType, msgParamsVO, SysUtil.getLoginUser());
    }

    /**
     * 业务消息发送工具方法
     *
     * @param purchaseAccount
     * @param businessType
     * @param optType
     * @param msgParamsVO
     * @param loginUser
     */
    public static void sendBusMsg(String purchaseAccount, String businessType, String optType, MsgParamsVO msgParamsVO,LoginUser loginUser) {

        JSONObject msgObj = new JSONObject();
        // A new id is drawn on each call, so two identical sends still get distinct message keys.
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("busAccount", purchaseAccount);
        msgObj.put("businessType", businessType);
        msgObj.put("operateType", optType);
        // msgParamsVO must not be null; it is dereferenced here before any check.
        msgObj.put("businessObj",SysUtil.objectToJSON(msgParamsVO.getParams()));
        msgObj.put("sendObj", loginUser);

        Map<String, List<ElsSubAccount>> accountMap = msgParamsVO.getReceiverMap();

        JSONArray array = new JSONArray();
        // With a null receiver map nothing is sent at all; an empty map still sends, with an empty
        // receiveList.
        if(null != accountMap) {
            for (String elsAccount : accountMap.keySet()) {
                List<ElsSubAccount> list = accountMap.get(elsAccount);
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", elsAccount);
                // Per-account URL parameters are optional: a missing map or entry gives an empty
                // urlParam, while an entry that is not a JSONObject fails the cast.
                JSONObject object = msgParamsVO.getReceiveParamMap() == null ? null : (JSONObject) msgParamsVO.getReceiveParamMap().get(elsAccount);
                String urlParam = object == null ? "" : SysUtil.getUrlParamByJson(object);
                receiveObj.put("urlParam", urlParam);
                receiveObj.put("toSubAccountList", list);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            sendBusMsg(msgObj);
        }
    }

    /**
     * 获取对象中属性类型为BigDecimal的字段集合
     * @param obj
     * @return
     */
    public static Set<String> getFieldSet(Object... obj){
        // Only fields declared on each object's own class count, not inherited ones, and the names
        // from all objects are merged; a null argument throws at getClass.
        Set<String> fieldSet = new HashSet<String>();
        for(Object o : obj){
            Field[] declaredFieldItems = o.getClass().getDeclaredFields();
            for(Field field:declaredFieldItems){
                String typeName = field.getType().getTypeName();
                // Exact type-name match, so primitive and other numeric field types are skipped.
                if(BigDecimal.class.getTypeName().equals(typeName)){
                    fieldSet.add(field.getName());
                }
            }
        }
        return fieldSet;
    }

    /**
     * Rewrites obj in place and returns it: each top-level key in fieldSet is normalized, and a
     * value whose class is exactly ArrayList is re-parsed into a JSONArray whose object elements
     * get the same treatment before it replaces the original list.
     */
    public static JSONObject handleBigDecimalData(JSONObject obj, Set<String> fieldSet){
        for(String key : obj.keySet()){
            // A JSONArray or any other List implementation has a different class name and is not
            // descended into; elements of a matched list must be JSON objects or the cast below
            // throws.
            if(obj.get(key)!=null && ArrayList.class.getTypeName().equals(obj.get(key).getClass().getTypeName()) ){
                JSONArray array = JSONArray.parseArray(JSON.toJSONString(obj.get(key)));
               for(Object  object : array ){
                   JSONObject o = (JSONObject)object;
                   for(String okey : o.keySet()){
                       handleJSONBigDecimal(okey,o,fieldSet);
                   }
               }
                obj.put(key,array);
            }
            handleJSONBigDecimal(key,obj,fieldSet);
        }
        return obj;
    }

    /**
     * Example: 12.500 becomes "12.5", 100.00 becomes "100", and null becomes "0"; the value is
     * stored back as a string, and text that is not a number throws NumberFormatException.
     */
    private static JSONObject handleJSONBigDecimal(String key,JSONObject obj,Set<String> fieldSet){
        if(fieldSet.contains(key)){
            BigDecimal number = obj.get(key)==null? BigDecimal.ZERO: new BigDecimal(obj.get(key).toString());
            String numb = number.stripTrailingZeros().toPlainString();
            obj.put(key, numb);
        }
        return obj;
    }
}
