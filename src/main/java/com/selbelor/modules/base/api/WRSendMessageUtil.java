/*
 * Sends SMS messages through the shared InterfaceUtil caller under the "smsMessage" interface
 * code. sendSmsMessage gets headers from buildHeadObj, picks a template by message type, fills the
 * template parameters (renaming fields with replaceKey for type "1"), then calls the interface and
 * logs a provider-side failure. Every exception is caught and logged rather than thrown, so
 * callers get no signal that a send failed.
 */
package com.selbelor.modules.base.api;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class WRSendMessageUtil {

    private static final Logger log = LoggerFactory.getLogger(WRSendMessageUtil.class);

    @Resource
    private InterfaceUtil interfaceUtil;

    @Value("${message.app-authorization}")
    private String appAuthorization;
    @Value("${message.X-HMAC-SIGNATURE}")
    private String xHmacSignature;
    @Value("${message.X-HMAC-ACCESS-KEY}")
    private String xHmacAccessKey;
    @Value("${message.verification_code}")
    private String verificationCode;
    @Value("${message.register_code}")
    private String registerCode;

    public void sendSmsMessage(String msgType, String phone, Object titleContent, Object textContent) {
        try {
            JSONObject headObj = buildHeadObj();

            JSONObject bodyParamObj = new JSONObject();
            bodyParamObj.put("type", "3");
            // Only "0" selects the verification template; every other type, including "1" and
            // null, uses the register template.
            bodyParamObj.put("templateCode", "0".equals(msgType) ? verificationCode : registerCode);
            bodyParamObj.put("receive", phone);
            bodyParamObj.put("receiveName", "");

            JSONObject paramObj = new JSONObject();
            if ("0".equals(msgType)) {
                paramObj.put("code", textContent);
            } else if ("1".equals(msgType)) {
                // The caller's JSONObject is used as is, so its keys are renamed in place; a
                // textContent that is not a JSONObject throws ClassCastException, which the catch
                // below logs.
                paramObj = (JSONObject) textContent;
                // Maps business field names onto template slots code1 to code6, e.g.
                // {contactsName: "A"} becomes {code1: "A"}.
                replaceKey(paramObj, "contactsName", "code1");
                replaceKey(paramObj, "purchaseName", "code2");
                replaceKey(paramObj, "supplierName", "code3");
                replaceKey(paramObj, "elsAccount", "code4");
                replaceKey(paramObj, "subAccount", "code5");
                replaceKey(paramObj, "password", "code6");
            }
            // Any type other than "0" and "1" sends an empty param object.
            bodyParamObj.put("param", paramObj);

            JSONObject jsonObject = interfaceUtil.callInterface(SysUtil.getPurchaseAccount(), "", "smsMessage",
                    headObj, null, bodyParamObj, null);

            // Only a response with code "200" is inspected; other responses are dropped without
            // logging.
            if (jsonObject.containsKey("code") && "200".equals(jsonObject.getString("code"))) {
                JSONObject resultObj = JSONObject.parseObject(jsonObject.getString("result"));
                if (!"0000".equals(resultObj.getString("code"))) {
                    log.error("发送时间：" + System.currentTimeMillis() + "，短信发送失败：" + resultObj.getString("msg"));
                }
            }
        } catch (Exception e) {
            log.error("短信接口异常：" + e.getMessage());
        }
    }

    private JSONObject buildHeadObj() {
        JSONObject headParamObj = new JSONObject();
        headParamObj.put("app-authorization", appAuthorization);
        // X-DATE is created fresh on each call, so every request carries its own send time.
        headParamObj.put("X-DATE", new Date());
        headParamObj.put("X-HMAC-SIGNATURE", xHmacSignature);
        headParamObj.put("X-HMAC-ACCESS-KEY", xHmacAccessKey);
        return headParamObj;
    }

    private void replaceKey(JSONObject jsonObj, String oldKey, String newKey) {
        // remove returns null when oldKey is absent, so newKey is then set to null.
        Object value = jsonObj.remove(oldKey);
        jsonObj.put(newKey, value);
    }
}
