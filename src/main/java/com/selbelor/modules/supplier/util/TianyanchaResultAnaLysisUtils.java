/*
 * Unwraps replies from an iPaaS gateway in two layers. A top-level code of "200" means the gateway
 * call succeeded, and the "data" string is then parsed again as JSON, where an error_code of "0"
 * marks business success. The two analysis methods differ only in whether "result" is parsed as
 * JSON or kept as a string. The two call methods send the request through SrmToIPaasRpcService and
 * pass the reply to the matching analysis method.
 */
package com.selbelor.modules.supplier.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;

public class TianyanchaResultAnaLysisUtils {
    private static final String SUCCESS = "200";
    private static final String ESIGN_SUCCESS = "0";

    /**
     * Example: code "200" with data holding error_code "0" returns ok with the parsed result. Any
     * other error_code returns the inner reason, and any other gateway code returns the outer
     * message.
     */
    public static Result<?> analysisResult(JSONObject object) {
        if ("200".equals(object.getString("code"))) {
            JSONObject jsonObject = JSONObject.parseObject(object.getString("data"));
            if ("0".equals(jsonObject.getString("error_code"))) {
                return Result.ok(JSON.parse(jsonObject.getString("result")));
            } else {
                return Result.error(jsonObject.getString("reason"));
            }
        } else {
            return Result.error(object.getString("message"));
        }
    }

    /**
     * The result is kept as the raw string instead of being parsed, so non-JSON text passes
     * through unchanged.
     */
    public static Result<?> analysisStringResult(JSONObject object) {
        if ("200".equals(object.getString("code"))) {
            JSONObject jsonObject = JSONObject.parseObject(object.getString("data"));
            if ("0".equals(jsonObject.getString("error_code"))) {
                return Result.ok(jsonObject.getString("result"));
            } else {
                return Result.error(jsonObject.getString("reason"));
            }
        } else {
            return Result.error(object.getString("message"));
        }
    }

    /**
     * The RPC implementation is looked up through SrmRpcUtil on every call, and service and
     * interfaceCode are forwarded unchanged.
     */
    public static Result<?> callIpaas(JSONObject object, String service, String interfaceCode) {
        JSONObject result = ((SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)).callIPaasInterface(object, service, interfaceCode);

        return analysisResult(result);
    }

    public static Result<?> callIpaasStringResult(JSONObject object, String service, String interfaceCode) {
        JSONObject result = ((SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)).callIPaasInterface(object, service, interfaceCode);

        return analysisStringResult(result);
    }
}
