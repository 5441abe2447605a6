/*
 * Calls the iPaaS gateway for the current tenant. Credentials and the endpoint come from the
 * tenant's stored voucher, and the caller's data is wrapped with the service name and an account.
 * The reply is reshaped into a success/code object carrying either a message or data. Failures
 * during the HTTP call or while parsing the reply are returned as error objects instead of being
 * thrown.
 */
package com.selbelor.modules.integration.service.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.ExternalUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.integration.service.SrmToIPaasService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * @description: 供应商和iPaas集成的服务层实现类
 */
@Slf4j
@Service
public class SrmToIPaasServiceImpl implements SrmToIPaasService {

    /**
     * Services in this list always send the current tenant as the account, ignoring any
     * currentAccount value in data.
     */
    private String[] currentAccountServices = new String[]{"createOrder", "orderList", "confirmOrder", "cancelOrder",
            "orderDetail", "qualificationList", "expensesList", "getAmount", "commonPayService", "orderPayment", "commonPaySearch"};

    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service) {
        // Passing null means no interfaceCode key is added to the request body.
        return callIPaasInterface(data, service, null);
    }

    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode) {
        ExternalVoucherDto iPassVoucher = ExternalUtil.getVoucher(TenantContext.getTenant(), "ipaas");
        // The voucher key is read as account_subaccount: for a1_b_c, elsAccount is a1 and
        // subAccount is b_c. The key must contain an underscore, or the substring call throws.
        String elsAccount = iPassVoucher.getVoucherKey().split("_")[0];
        String subAccount = iPassVoucher.getVoucherKey().substring(elsAccount.length() + 1);
        Map<String, String> header = new HashMap<>();
        header.put("elsAccount", elsAccount);
        header.put("subAccount", subAccount);
        header.put("pwd", iPassVoucher.getVoucherSecret());
        JSONObject body = new JSONObject();
        // Account precedence is data's currentAccount, otherwise the tenant; the listed services
        // override both with the tenant.
        String currentAccount = data.getString("currentAccount");
        if (StrUtil.isBlank(currentAccount)) {
            currentAccount = TenantContext.getTenant();
        }
        // 对于接口底下不会多组织切换的，currentAccount固定传，不然有很些是跟着当前账户走的
        if (Arrays.asList(currentAccountServices).contains(service)) {
            currentAccount = TenantContext.getTenant();
        }
        body.put("elsAccount", currentAccount);
        // data is nested whole, so its own currentAccount field is sent as well.
        body.put("data", data);
        body.put("service", service);
        if (StrUtil.isNotBlank(interfaceCode)) {
            body.put("interfaceCode", interfaceCode);
        }
        try {
            log.info("callIPaasInterface_body:" + body.toJSONString());
            String response = HttpRequest.post(iPassVoucher.getServiceUrl()).addHeaders(header).body(body.toString()).execute().body();
            log.info("callIPaasInterface_result:" + response);
            JSONObject responseObj = JSONObject.parseObject(response);
            // A success flag of false yields an error object with the gateway's message and code
            // 500.
            if (!responseObj.getBoolean("success")) {
                return getErrorObj(responseObj.getString("message"));
            }
            String message = responseObj.getString("message");
            JSONObject returnData = responseObj.getJSONObject("result");

            // When a result object is present, the message is dropped and result becomes data;
            // without one, only the message is kept.
            return returnData == null ? getOkObj(message) : getOkObj(returnData);
        } catch (Exception e) {
            log.error("iPaas接口调用失败:", e);
            return getErrorObj("调用iPaaS失败！原因：" + e.getMessage());
        }
    }

    /**
     * All three builders share the success and code keys; errors always carry code 500 and
     * successes code 200.
     */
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
