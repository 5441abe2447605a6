/*
 * Sends a JSON array to SAP through the interface platform and returns the whole MESSAGE object of
 * the reply. The caller's string is parsed as an array, placed under MESSAGE.HEADER and wrapped in
 * the I_REQUEST envelope with REQ_BASEINFO. SrmInterfaceUtil then posts this as the body and
 * returns the raw result text, which parseResultObj reduces to MESSAGE.
 */
package com.selbelor.modules.extend.api.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * 和SapApiUtils区别：HEADER按JSON数组解析，返回整个MESSAGE对象
 */
@Component
public class SapApiItemUtils {

    private static final Logger log = LoggerFactory.getLogger(SapApiItemUtils.class);

    @Resource
    private SrmInterfaceUtil srmInterfaceUtil;

    public JSONObject callSap(InterfaceCodeEnum interfaceCodeEnum, String paramStr) {
        Long start = System.currentTimeMillis();
        // This runs before any call is made. A paramStr that is not a JSON array therefore fails
        // with fastjson's exception, not with the SAP-prefixed one.
        JSONObject paramsObj = buildParamsObj(paramStr);
        try {
            String result = srmInterfaceUtil.call(interfaceCodeEnum, paramsObj,
                    null, null);
            log.info("接口平台调用成功 接口编码【" + interfaceCodeEnum.getValue() + interfaceCodeEnum.getDesc() + "】，耗时：" + (System.currentTimeMillis() - start) + "ms");

            if (ObjectUtils.isEmpty(result)) {
                throw new ELSBootException("推送SAP失败");
            }
            JSONObject resultObj = parseResultObj(result);
            return resultObj;
        } catch (ELSBootException e) {
            log.info("接口平台调用失败 接口编码【" + interfaceCodeEnum.getValue() + interfaceCodeEnum.getDesc() + "】，耗时：" + (System.currentTimeMillis() - start) + "ms");
            // The caught message is kept, so a platform rejection surfaces as the prefix followed
            // by the platform's full response JSON.
            throw new ELSBootException("推送SAP失败:" + e.getMessage());
        }
    }

    public static JSONObject parseResultObj(String resultStr) {
        // Returns null when the reply has no MESSAGE key. Any keys inside MESSAGE, such as a
        // header or items, are left for the caller to read.
        JSONObject messageObj = JSONObject.parseObject(resultStr).getJSONObject("MESSAGE");
        return messageObj;
    }

    public static JSONObject buildParamsObj(String paramStr) {
        JSONObject headerObj = new JSONObject();
        headerObj.put("HEADER", JSONObject.parseArray(paramStr));

        JSONObject baseInfoObj = new JSONObject();
        baseInfoObj.put("REQ_TRACE_ID", "");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        // REQ_SEND_TIME is stamped at build time and is the only field besides the payload that
        // changes between calls.
        baseInfoObj.put("REQ_SEND_TIME", dateFormat.format(new Date()));
        baseInfoObj.put("REQ_SRC_SYS", "SRM");
        baseInfoObj.put("REQ_TAR_SYS", "SAP");
        baseInfoObj.put("REQ_SYSEVRI", "");
        baseInfoObj.put("REQ_SERVICE_NAME", "");
        baseInfoObj.put("REQ_SYN_FLAG", "");

        JSONObject requestObj = new JSONObject();
        requestObj.put("REQ_BASEINFO", baseInfoObj);
        requestObj.put("MESSAGE", headerObj);

        JSONObject parmasObj = new JSONObject();
        parmasObj.put("I_REQUEST", requestObj);
        return parmasObj;
    }
}
