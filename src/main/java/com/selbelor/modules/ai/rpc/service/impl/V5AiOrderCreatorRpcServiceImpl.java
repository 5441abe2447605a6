/*
 * Sends AI-built orders to SRM for creation or checking over HTTP and returns SRM's version of the
 * order. run and check each serialize the AiOrderCreationDto to a JSON object and post it to their
 * own SRM path with args[0] appended. Each then maps the response's result field into a new
 * AiOrderCreationDto. Headers come from the current servlet request, and any response without a
 * true success flag raises a RuntimeException, the same as in the other v5 services.
 */
package com.selbelor.modules.ai.rpc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.dto.AiOrderCreationDto;
import com.selbelor.modules.ai.service.AiOrderCreatorRpcService;
import com.selbelor.modules.system.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * v5-订单
 */
@Service("v5AiOrderCreatorRpcServiceImpl")
public class V5AiOrderCreatorRpcServiceImpl implements AiOrderCreatorRpcService {

    private static final Logger log = LoggerFactory.getLogger(V5AiOrderCreatorRpcServiceImpl.class);

    @Value("${els.config.service.srm-address}")
    public String srmAddress;

    public static final String RESULT_STR = "result";

    /**
     * With method code X, the full URL becomes srmAddress/aiToSrm/orderCreation/invokeRun/X.
     */
    private static final String SRM_ORDER_CREATION_RUN = "/aiToSrm/orderCreation/invokeRun";
    private static final String SRM_ORDER_CREATION_CHECK = "/aiToSrm/orderCreation/invokeCheck";

    /**
     * 组装请求头
     */
    public Map<String, String> buildMapHeaders(Map<String, String> headers) {
        if (null == headers) {
            headers = new HashMap<>();
        }
        // The srmToken header is consulted only when X-Access-Token is missing or empty.
        String token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
        if (StringUtils.isEmpty(token)) {
            token = SpringContextUtils.getHttpServletRequest().getHeader("srmToken");
        }
        if (StringUtils.isNotEmpty(token)) {
            headers.put("X-Access-Token", token);
        }
        headers.put("Content-Type", "application/json");
        String language = SpringContextUtils.getHttpServletRequest().getHeader("language");
        if (StringUtils.isNotEmpty(language)) {
            headers.put("language", language);
        }
        String userAgent = SpringContextUtils.getHttpServletRequest().getHeader("user-agent");
        // This header is added even when null, so the map can hold a null value.
        headers.put("user-agent", userAgent);
        return headers;
    }

    /**
     * 发送http请求
     */
    public JSONObject sendHttp(String url, String methodCode, JSONObject requestBody) {
        try {
            Map<String, String> mapHeaders = this.buildMapHeaders(new HashMap<>());
            // Neither order path contains noToken, so the token is kept whenever the request
            // carried one.
            if (url.contains("noToken")) {
                mapHeaders.remove("X-Access-Token");
            }
            JSONObject body = HttpUtils.post(srmAddress + url + "/" + methodCode, requestBody, mapHeaders, JSONObject.class);
            // A null body, a missing success key or any success value other than true throws here,
            // before result is read.
            if (null == body || !body.containsKey("success") || !"true".equals(body.getString("success"))) {
                throw new RuntimeException("SRM请求" + srmAddress + "系统报错:" + (null == body ? null : body.getString("message")));
            }
            return body;
        } catch (Exception e) {
            log.error("http error:{}", e.getMessage());
            // Callers receive a RuntimeException carrying only the message; the stack trace of the
            // cause is logged nowhere else.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * 订单生成
     */
    @Override
    public AiOrderCreationDto run(AiOrderCreationDto creationPojo, String... args) {
        // Serializing and then parsing turns the DTO into the JSONObject that HttpUtils.post
        // takes; fastjson skips null fields by default, so those are not sent.
        JSONObject result = this.sendHttp(SRM_ORDER_CREATION_RUN, args[0], JSON.parseObject(JSON.toJSONString(creationPojo)));
        // A new DTO is built from result, so fields SRM leaves out come back at their defaults
        // instead of the input's values.
        return result.getJSONObject(RESULT_STR).toJavaObject(AiOrderCreationDto.class);
    }

    /**
     * 订单校验
     */
    @Override
    public AiOrderCreationDto check(AiOrderCreationDto creationPojo, String... args) {
        // Same flow as run but against the check path; args[0] is still required as the method
        // code.
        JSONObject result = this.sendHttp(SRM_ORDER_CREATION_CHECK, args[0], JSON.parseObject(JSON.toJSONString(creationPojo)));
        return result.getJSONObject(RESULT_STR).toJavaObject(AiOrderCreationDto.class);
    }

}
