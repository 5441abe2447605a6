/*
 * Posts SRM business data to an iPaas endpoint and wraps the reply in a common structure of
 * success, code and message or data. The url and credentials are read once, when the bean is
 * built, from IpaasConfig in the Spring context. Each call sends the credentials as headers,
 * chooses the account to send and posts a JSON body. A failure comes back as a 500-coded error
 * object instead of an exception.
 */
package com.selbelor.modules.service;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.mybatis.TenantContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @Description: SRM 调用 iPaas 的业务接口
 */
@Slf4j
@Service
public class SrmToIPaasServiceImpl implements SrmToIPaasService {

    /**
     * Runs at construction, so IpaasConfig must already be obtainable from the context when this
     * bean is created.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();

    private String url = configMap.get("url");

    private String elsAccount = configMap.get("elsAccount");
    private String subAccount = configMap.get("subAccount");
    private String pwd = configMap.get("pwd");

    // 使用当前账号的接口，就无需显式的 currentAccount，默认使用当前租户
    private String[] currentAccountServices = {"createOrder", "orderList", "confirmOrder", "cancelOrder", "orderDetail",
            "qualificationList", "expensesList", "getAmount", "commonPayService", "orderPayment", "commonPaySearch"};

    @Override
    public  JSONObject callIPaasInterface(JSONObject data, String service){
        return callIPaasInterface(data, service,null);
    }

    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode) {
        Map<String, String> header = new HashMap<>();
        header.put("elsAccount", elsAccount);
        header.put("subAccount", subAccount);
        header.put("pwd", pwd);

        JSONObject body = new JSONObject();

        // A null data throws here, outside the try block below, so the caller gets the exception
        // rather than an error object.
        String currentAccount = data.getString("currentAccount");
        if (StrUtil.isBlank(currentAccount)){
            currentAccount = TenantContext.getTenant();
        }

        // 使用当前账号的接口，就无需显式的 currentAccount，默认使用当前租户
        if (Arrays.asList(currentAccountServices).contains(service)) {
            currentAccount = TenantContext.getTenant();
        }

        body.put("elsAccount", currentAccount);
        body.put("data", data);
        body.put("service", service);
        // A null or blank code leaves the key out of the body entirely.
        if (StrUtil.isNotBlank(interfaceCode)) {
            body.put("interfaceCode", interfaceCode);
        }

        try {
            String response = HttpRequest.post(url)
                    .addHeaders(header)
                    .body(body.toString())
                    .execute().body();

            JSONObject responseObj = JSONObject.parseObject(response);
            // A reply without a success field fails on unboxing and ends in the catch below as an
            // error object.
            if (!responseObj.getBoolean("success")){
                return getErrorObj(responseObj.getString("message"));
            }

            String message = responseObj.getString("message");

            // A present result is returned under "data"; otherwise the reply's message is returned
            // under "message".
            JSONObject returnData = responseObj.getJSONObject("result");
            if (returnData == null){
               return getOkObj(message);
            }

            return getOkObj(returnData);
        }catch (Exception e){
            // Any exception, whether from the HTTP call or from parsing, is logged and its message
            // is returned with code 500.
            log.error("iPaas接口调用失败:",e);
            return getErrorObj(e.getMessage());
        }
    }

    private JSONObject getErrorObj(String message){
        JSONObject result = new JSONObject();
        result.put("success",false);
        result.put("code",CommonConstant.SC_INTERNAL_SERVER_ERROR_500);
        result.put("message",message);

        return result;
    }

    private JSONObject getOkObj(String message){
        JSONObject result = new JSONObject();
        result.put("success",true);
        result.put("code",CommonConstant.SC_OK_200);
        result.put("message", message);

        return result;
    }

    private JSONObject getOkObj(JSONObject data){
        JSONObject result = new JSONObject();
        result.put("success",true);
        result.put("code",CommonConstant.SC_OK_200);
        result.put("data", data);

        return result;
    }

}
