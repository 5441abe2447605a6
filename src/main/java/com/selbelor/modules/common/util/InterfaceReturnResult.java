/*
 * Static helpers that build the JSON envelope for interface responses: a success flag, a status
 * code from CommonConstant, and either a message or a data object. Each call returns a new
 * JSONObject.
 */
package com.selbelor.modules.common.util;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;

/**
 * 接口返回结果封装对象
 */
public class InterfaceReturnResult {


    public static JSONObject getErrorObj(String errorInfo) {
        JSONObject json = new JSONObject();
        json.put("success", false);
        json.put("code",CommonConstant.SC_INTERNAL_SERVER_ERROR_500);
        json.put("message",errorInfo);
        return json;
    }


    public static JSONObject getOkObj(String successInfo){
        JSONObject json = new JSONObject();
        json.put("success", true);
        json.put("code",CommonConstant.SC_OK_200);
        json.put("message",successInfo);
        return json;
    }

    /**
     * Carries the payload under data and sets no message key, unlike the text variant.
     */
    public static JSONObject getOkObj(JSONObject data) {
        JSONObject json = new JSONObject();
        json.put("success", true);
        json.put("code", CommonConstant.SC_OK_200);
        json.put("data", data);
        return json;
    }

}
