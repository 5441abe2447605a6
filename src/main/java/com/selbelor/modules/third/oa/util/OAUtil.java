package com.selbelor.modules.third.oa.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * OA（泛微 e-cology）发起流程的报文与返回：映射后的数据作为流程主表字段，workflowId、requestName 为流程参数。
 */
public class OAUtil {

    private static final String WORKFLOW_ID = "workflowId";

    private static final String REQUEST_NAME = "requestName";

    private OAUtil() {
    }

    /**
     * 发起流程的请求体：workflowId、requestName 取自数据，其余字段为主表字段（mainData）
     */
    public static JSONObject getDoCreateWorkflowRequest(JSONObject data) {
        // An ordered JSONObject keeps fields in the order of the input data.
        JSONObject request = new JSONObject(true);
        JSONArray mainData = new JSONArray();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            // workflowId and requestName go at the top level of the request and never become
            // main-table fields.
            if (WORKFLOW_ID.equals(entry.getKey()) || REQUEST_NAME.equals(entry.getKey())) {
                request.put(entry.getKey(), entry.getValue());
                continue;
            }
            JSONObject field = new JSONObject(true);
            field.put("fieldName", entry.getKey());
            // A null field value is sent as an empty string.
            field.put("fieldValue", entry.getValue() == null ? "" : entry.getValue());
            mainData.add(field);
        }
        // mainData is sent as a JSON string, not as a nested array.
        request.put("mainData", mainData.toJSONString());
        return request;
    }

    /**
     * 接口平台返回中 OA 的结果说明：成功时为新流程的 requestid，否则为 OA 的错误信息
     */
    public static String getResult(JSONObject object) {
        Object result = object.get("result");
        JSONObject body = result instanceof JSONObject ? (JSONObject) result
                : (result == null ? null : JSON.parseObject(String.valueOf(result)));
        if (body == null) {
            // Without an OA body, the platform's own message is returned.
            return object.getString("message");
        }
        if ("SUCCESS".equalsIgnoreCase(body.getString("code"))) {
            JSONObject data = body.getJSONObject("data");
            // Gives "SUCCESS:<requestid>", or just "SUCCESS" when there is no data node.
            return "SUCCESS" + (data == null ? "" : ":" + data.getString("requestid"));
        }
        String errMsg = body.getString("errMsg");
        // Falls back to the whole OA body when errMsg is absent.
        return errMsg == null ? body.toJSONString() : errMsg;
    }
}
