package com.selbelor.common.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;

import lombok.extern.slf4j.Slf4j;

/**
 * 用企业的 iPaaS 凭证调用 iPaaS 接口：凭证 key 为 企业账号_子账号，密钥为密码，服务地址为接口地址
 */
@Slf4j
public final class IPaasUtil {

    private IPaasUtil() {
    }

    /**
     * 调用 iPaaS 接口
     *
     * @param data 业务数据；currentAccount 为空时用当前租户
     * @param service iPaaS 服务
     * @param interfaceCode iPaaS 接口编码
     * @param voucher iPaaS 凭证
     * @return success、code，成功时 data（或 message），失败时 message
     */
    public static JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode, ExternalVoucherDto voucher) {
        String voucherKey = StrUtil.nullToEmpty(voucher.getVoucherKey());
        // The key splits at the first underscore: "100_ab_c" gives account "100" and sub-account
        // "ab_c". With no underscore, the whole key is the account and the sub-account is empty.
        int split = voucherKey.indexOf('_');
        JSONObject body = new JSONObject();
        String currentAccount = data.getString("currentAccount");
        // A blank currentAccount in the data falls back to the current tenant.
        body.put("elsAccount", StrUtil.isBlank(currentAccount) ? TenantContext.getTenant() : currentAccount);
        // The whole data object, currentAccount included, is sent under "data".
        body.put("data", data);
        body.put("service", service);
        if (StrUtil.isNotBlank(interfaceCode)) {
            body.put("interfaceCode", interfaceCode);
        }
        try {
            String response = HttpRequest.post(voucher.getServiceUrl())
                    .header("elsAccount", split < 0 ? voucherKey : voucherKey.substring(0, split))
                    .header("subAccount", split < 0 ? "" : voucherKey.substring(split + 1))
                    .header("pwd", StrUtil.nullToEmpty(voucher.getVoucherSecret()))
                    .body(body.toJSONString())
                    .execute().body();
            JSONObject responseObj = JSONObject.parseObject(response);
            // Only a boolean true counts as success; a missing or false flag fails. For an empty
            // body the raw response text becomes the message.
            if (responseObj == null || !Boolean.TRUE.equals(responseObj.getBoolean("success"))) {
                return result(false, CommonConstant.SC_INTERNAL_SERVER_ERROR_500, responseObj == null ? response : responseObj.getString("message"), null);
            }
            JSONObject returnData = responseObj.getJSONObject("result");
            // On success with no result object, the platform's message is passed on and there is
            // no data key.
            return result(true, CommonConstant.SC_OK_200, returnData == null ? responseObj.getString("message") : null, returnData);
        } catch (Exception e) {
            log.error("iPaas接口调用失败:", e);
            return result(false, CommonConstant.SC_INTERNAL_SERVER_ERROR_500, e.getMessage(), null);
        }
    }

    /**
     * Null message or data is left out rather than written as null.
     */
    private static JSONObject result(boolean success, Integer code, String message, JSONObject data) {
        JSONObject result = new JSONObject();
        result.put("success", success);
        result.put("code", code);
        if (message != null) {
            result.put("message", message);
        }
        if (data != null) {
            result.put("data", data);
        }
        return result;
    }
}
