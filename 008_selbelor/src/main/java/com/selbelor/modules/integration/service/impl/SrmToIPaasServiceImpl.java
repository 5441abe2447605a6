/*
 * Pushes a document to an iPaaS gateway as a JSON POST, sending the configured account,
 * sub-account and password as headers and wrapping the data with the target account, service name
 * and optional interface code. The reply is normalized into a JSONObject with success, a code (the
 * 200 or 500 constant) and either message or data, built by the three private helpers. Exceptions
 * are logged and turned into that same error shape.
 */
package com.selbelor.modules.integration.service.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.service.SrmToIPaasService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SrmToIPaasServiceImpl implements SrmToIPaasService {

    private static final Logger log = LoggerFactory.getLogger(SrmToIPaasServiceImpl.class);

    @Value("${iPaas.url}")
    private String url;

    @Value("${iPaas.elsAccount}")
    private String elsAccount;

    @Value("${iPaas.subAccount}")
    private String subAccount;

    @Value("${iPaas.pwd}")
    private String pwd;

    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service) {

        // Delegates with a null interface code, so the request body carries no interfaceCode key.
        return callIPaasInterface(data, service, null);
    }

    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode) {


        Map<String,String> header = new HashMap<>();
        header.put("elsAccount", elsAccount);
        header.put("subAccount", subAccount);
        header.put("pwd", pwd);

        JSONObject body = new JSONObject();

        // The account comes from the data's own currentAccount and falls back to the tenant in
        // TenantContext when blank; data is also placed in the body whole, so currentAccount is
        // sent twice.
        String currentAccount = data.getString("currentAccount");
        if(StrUtil.isBlank(currentAccount)){
            currentAccount = TenantContext.getTenant();
        }
        body.put("elsAccount", currentAccount);
        body.put("data", data);
        body.put("service", service);

        if(StrUtil.isNotBlank(interfaceCode)){
            body.put("interfaceCode", interfaceCode);
        }

        try {
            log.info("callIPaasInterface_url:" + url);
            log.info("callIPaasInterface_body:" + body.toJSONString());

            String response = HttpRequest.post(url)
                    .addHeaders(header)
                    .body(body.toString())
                    .execute().body();

            log.info("callIPaasInterface_result:" + JSON.toJSONString(response));

            JSONObject responseObj = JSONObject.parseObject(response);
            // getBoolean returns a Boolean, so a reply without success unboxes null and throws,
            // and a null reply body fails on the same line; both end in the catch as error
            // objects.
            if (!responseObj.getBoolean("success")) {
                return getErrorObj(responseObj.getString("message"));
            } else {
                String message = responseObj.getString("message");
                JSONObject returnData = responseObj.getJSONObject("result");
                // A success with no result object returns the reply message; otherwise the result
                // goes under data and no message is kept.
                return (returnData == null) ? getOkObj(message) : getOkObj(returnData);
            }
        } catch (Exception e) {
            log.error("iPaas接口调用失败:", e);
            return getErrorObj(e.getMessage());
        }
    }


    private JSONObject getErrorObj(String message) {
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("code", CommonConstant.SC_INTERNAL_SERVER_ERROR_500);
        result.put("message", message);
        return result;
    }

    private JSONObject getOkObj(String message) {
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("code", CommonConstant.SC_OK_200);
        result.put("message", message);
        return result;
    }

    private JSONObject getOkObj(JSONObject data) {
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("code", CommonConstant.SC_OK_200);
        result.put("data", data);
        return result;
    }



}
