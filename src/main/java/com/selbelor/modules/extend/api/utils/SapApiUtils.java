/*
 * Wraps SAP calls made through the interface platform in three shapes that share one flow: build
 * an I_REQUEST envelope around the caller's JSON string, post it via SrmInterfaceUtil.call, reject
 * a blank result, then pick the part of the MESSAGE reply the caller needs. callSap sends one
 * object under HEADER and returns the reply's header or items object. callArraySap returns the
 * RSP_ITEM array, and callCyclesToSap sends REQ_ITEM and returns the joined error lines. In each,
 * an ELSBootException from the platform or from the blank check is rethrown with the SAP prefix
 * plus its message.
 */
package com.selbelor.modules.extend.api.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class SapApiUtils {
    private static final Logger log = LoggerFactory.getLogger(SapApiUtils.class);

    @Resource
    private SrmInterfaceUtil srmInterfaceUtil;

    public JSONObject callSap(InterfaceCodeEnum interfaceCodeEnum, String paramStr) {
        Long start = System.currentTimeMillis();
        // Parsing happens before the try, so paramStr must be a JSON object string. Anything else
        // fails with fastjson's exception rather than the SAP-prefixed one.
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
            // The cause's message is appended, so a rejection from SrmInterfaceUtil carries the
            // platform's whole response JSON.
            throw new ELSBootException("推送SAP失败:" + e.getMessage());
        }
    }

    /**
     * Sends the same request as callSap but returns the RSP_ITEM array itself. The result is null
     * when the reply has no such key.
     */
    public JSONArray callArraySap(InterfaceCodeEnum interfaceCodeEnum, String paramStr) {
        Long start = System.currentTimeMillis();
        JSONObject paramsObj = buildParamsObj(paramStr);
        try {
            String result = srmInterfaceUtil.call(interfaceCodeEnum, paramsObj,
                    null, null);
            log.info("接口平台调用成功 接口编码【" + interfaceCodeEnum.getValue() + interfaceCodeEnum.getDesc() + "】，耗时：" + (System.currentTimeMillis() - start) + "ms");

            if (ObjectUtils.isEmpty(result)) {
                throw new ELSBootException("推送SAP失败");
            }
            JSONArray resultArray = parseArrayResultObj(result);
            return resultArray;
        } catch (ELSBootException e) {
            log.info("接口平台调用失败 接口编码【" + interfaceCodeEnum.getValue() + interfaceCodeEnum.getDesc() + "】，耗时：" + (System.currentTimeMillis() - start) + "ms");
            throw new ELSBootException("推送SAP失败:" + e.getMessage());
        }
    }

    public static JSONObject parseResultObj(String resultStr) {
        JSONObject messageObj = JSONObject.parseObject(resultStr).getJSONObject("MESSAGE");

        JSONObject rspItem = messageObj.getJSONObject("RSP_ITEM");
        JSONObject rspHead = messageObj.getJSONObject("RSP_HEADER");

        // RSP_HEADER wins when present. A reply with both keys returns the header, one with only
        // RSP_ITEM returns the items object, and one with neither returns null.
        return rspHead == null ? rspItem : rspHead;
    }

    public static JSONObject buildParamsObj(String paramStr) {
        JSONObject headerObj = new JSONObject();
        headerObj.put("HEADER", JSONObject.parseObject(paramStr));

        JSONObject baseInfoObj = new JSONObject();
        baseInfoObj.put("REQ_TRACE_ID", "");
        // These are the same envelope fields as in the other builders. Only REQ_SEND_TIME varies
        // between calls, taken from the clock at build time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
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

    public String callCyclesToSap(InterfaceCodeEnum interfaceCodeEnum, String paramStr) {
        Long start = System.currentTimeMillis();
        JSONObject paramsObj = buildCyclesParamsObj(paramStr);
        try {
            String result = srmInterfaceUtil.call(interfaceCodeEnum, paramsObj,
                    null, null);
            log.info("接口平台调用成功 接口编码【" + interfaceCodeEnum.getValue() + interfaceCodeEnum.getDesc() + "】，耗时：" + (System.currentTimeMillis() - start) + "ms");

            if (ObjectUtils.isEmpty(result)) {
                throw new ELSBootException("推送SAP失败");
            }
            List<String> errorMsgList = parseCyclesResultObj(result);
            // Gives an empty string when no item failed. Otherwise it holds one MATNR:MESSAGE
            // entry per failed item joined by semicolons, so two failures A1 "bad" and B2
            // "missing" give A1:bad;B2:missing.
            String errorMsg = String.join(";",errorMsgList);
            return errorMsg;
        } catch (ELSBootException e) {
            log.info("接口平台调用失败 接口编码【" + interfaceCodeEnum.getValue() + interfaceCodeEnum.getDesc() + "】，耗时：" + (System.currentTimeMillis() - start) + "ms");
            throw new ELSBootException("推送SAP失败:" + e.getMessage());
        }
    }

    /**
     * Differs from buildParamsObj only in the message body: the caller's string is parsed as any
     * JSON value and placed under REQ_ITEM instead of HEADER.
     */
    public static JSONObject buildCyclesParamsObj(String paramStr) {
        JSONObject headerObj = new JSONObject();
        headerObj.put("REQ_ITEM", JSONArray.parse(paramStr));

        JSONObject baseInfoObj = new JSONObject();
        baseInfoObj.put("REQ_TRACE_ID", "");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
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
    public static List<String> parseCyclesResultObj(String resultStr) {
        JSONObject messageObj = JSONObject.parseObject(resultStr).getJSONObject("MESSAGE");

        JSONArray rspItem = messageObj.getJSONArray("RSP_ITEM");

        List<String> errorMsgList = new ArrayList<>();

        // Every element of RSP_ITEM must be a JSON object for the cast to succeed. An item counts
        // as an error only when its STATUS equals the value of InterfaceCodeEnum.E, and a missing
        // MATNR or MESSAGE field prints as null in its line.
        for (int i = 0; i < rspItem.size(); i++) {
            JSONObject jsonObject = (JSONObject) rspItem.get(i);
            if (InterfaceCodeEnum.E.getValue().equals(jsonObject.get("STATUS"))) {
                errorMsgList.add(jsonObject.get("MATNR") + ":" + jsonObject.get("MESSAGE"));
            }
        }

        messageObj.getJSONObject("RSP_HEADER");

        return errorMsgList;
    }

    public JSONArray parseArrayResultObj(String resultStr) {
        // Unlike the other parsers this is an instance method. It returns RSP_ITEM as an array
        // without looking at its elements.
        JSONObject messageObj = JSONObject.parseObject(resultStr).getJSONObject("MESSAGE");

        JSONArray rspItem = messageObj.getJSONArray("RSP_ITEM");

        return rspItem;
    }
}
