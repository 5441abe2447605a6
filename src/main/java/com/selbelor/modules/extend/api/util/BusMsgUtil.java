/*
 * Builds query strings for approval-flow and detail-page URLs. A JSON object's entries are joined
 * as key=value pairs. The four template fields taken from a business object are appended to a
 * given prefix, and any missing field is sent as an empty value.
 */
package com.selbelor.modules.extend.api.util;

import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class BusMsgUtil {

    /**
     * 添加制单审批流url参数
     *
     * @param urlParam
     * @param busObj
     * @return
     */
    public static String appendUrlTemplateParam(String urlParam, JSONObject busObj) {
        // A null prefix becomes empty, so with a null busObj the result is "" rather than null.
        urlParam = urlParam == null ? "" : urlParam;
        if (busObj == null) {
            return urlParam;
        }
        String templateName = busObj.getString("templateName") == null ? "" : busObj.getString("templateName");
        String templateNumber = busObj.getString("templateNumber") == null ? "" : busObj.getString("templateNumber");
        String templateAccount = busObj.getString("templateAccount") == null ? "" : busObj.getString("templateAccount");
        String templateVersion = busObj.getString("templateVersion") == null ? "" : busObj.getString("templateVersion");

        JSONObject mustParam = new JSONObject();
        mustParam.put("templateName", templateName);
        mustParam.put("templateNumber", templateNumber);
        mustParam.put("templateAccount", templateAccount);
        mustParam.put("templateVersion", templateVersion);

        // The "&" is always added, so an empty prefix yields a leading "&".
        return urlParam + "&" + getUrlParamByJson(mustParam);
    }

    /**
     * 获取默认详情页url参数（id及模板参数）
     *
     * @param busObj
     * @return
     */
    public static String getDefaultDetailUrlParam(JSONObject busObj) {
        String id = busObj.getString("id") == null ? "" : busObj.getString("id");
        // For id 7 the result starts "id=7&" and is followed by the four template pairs, with
        // absent ones written as e.g. "templateName=".
        return appendUrlTemplateParam("id=" + id, busObj);
    }

    /**
     * 拼装url参数
     *
     * @param json
     * @return
     */
    public static String getUrlParamByJson(JSONObject json) {
        StringBuilder result = new StringBuilder();
        if (json == null) {
            return result.toString();
        }

        // Pairs follow the JSONObject's iteration order. The first pair gets no separator, so no
        // leading "&" appears, and a null value is appended as the text "null".
        for (Iterator<Map.Entry<String, Object>> iterator = json.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Object> entry = iterator.next();
            if (result.length() == 0) {
                result.append(entry.getKey()).append("=").append(entry.getValue());
            } else {
                result.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return result.toString();
    }
}
