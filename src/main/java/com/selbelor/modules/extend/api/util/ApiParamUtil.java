/*
 * Unwraps responses relayed by an interface platform. Each envelope layer is checked in turn, and
 * the first failed check throws a RuntimeException whose message starts with the caller's apiName.
 * The ERP variant checks the platform code, then the nested ERP code, data, valid flag and
 * returnJson. The OA variant succeeds only when it gets a plain-string return value.
 */
package com.selbelor.modules.extend.api.util;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.modules.extend.api.dto.ErpResponseDTO;

public class ApiParamUtil {
    /**
     * 解析ERP返回并获取其中returnJson
     *
     * @param respJson
     * @param apiName
     * @return
     */
    public static ErpResponseDTO.ResponseReturn parseErpReturnJson(JSONObject respJson, String apiName) {
        // The platform-level code is checked first; getString turns a numeric 200 into "200", so
        // either form passes.
        if (!"200".equals(respJson.getString("code"))) {
            throw new RuntimeException(apiName + "调用失败, 接口平台message=" + respJson.getString("message"));
        }
        JSONObject result = respJson.getJSONObject("result");
        if (result == null) {
            throw new RuntimeException(apiName + "调用失败，接口平台返回result为空");
        }
        // The result is re-serialised and bound to ErpResponseDTO so the nested ERP fields can be
        // read through its getters.
        ErpResponseDTO erpResponseDTO = JSONObject.parseObject(result.toJSONString(), ErpResponseDTO.class);
        if (!"200".equals(erpResponseDTO.getCode())) {
            throw new RuntimeException(apiName + "调用失败, ERP返回code=" + erpResponseDTO.getCode());
        }
        if (erpResponseDTO.getData() == null) {
            throw new RuntimeException(apiName + "调用失败, ERP返回data为空");
        }
        // valid must be exactly the string "true"; a missing or different value fails, and the ERP
        // message is reported.
        if (!"true".equals(erpResponseDTO.getData().getValid())) {
            throw new RuntimeException(apiName + "调用失败, ERP返回错误信息：" + erpResponseDTO.getData().getMessage());
        }
        if (erpResponseDTO.getData().getReturnJson() == null) {
            throw new RuntimeException(apiName + "调用失败, ERP返回returnJson为空");
        }
        return erpResponseDTO.getData().getReturnJson();
    }

    public static String parseOaFlowReturn(JSONObject respJson, String apiName) {
        if (!"200".equals(respJson.getString("code"))) {
            throw new RuntimeException(apiName + "调用失败，接口平台message=" + respJson.getString("message"));
        }
        Object result = respJson.get("result");
        // A missing, non-object or blank result.return fails here, before any parsing.
        if (!(result instanceof JSONObject) || StringUtils.isBlank(((JSONObject) result).getString("return"))) {
            throw new RuntimeException(apiName + "调用失败，OA返回message=" + String.valueOf(result));
        }
        boolean returnIsString = false;
        JSONObject returnObj = null;
        // getJSONObject throws when return is a plain non-JSON string, which is the only path that
        // can succeed; an object return always ends in the exception below carrying its msg.
        try {
            returnObj = ((JSONObject) result).getJSONObject("return");
        } catch (Exception e) {
            // return不是JSON对象，按字符串处理
            returnIsString = true;
        }
        if (returnIsString) {
            String returnStr = ((JSONObject) result).getString("return");
            // OA sends this error as a plain string, so it is rejected rather than returned as a
            // result.
            if ("user is not exist".equals(returnStr)) {
                throw new RuntimeException(apiName + "调用失败，OA返回message=user is not exist");
            }
            return returnStr;
        } else {
            throw new RuntimeException(apiName + "调用失败，OA返回message=" + returnObj.get("msg"));
        }
    }

}
