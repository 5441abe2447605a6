/*
 * Fetches table schema data for the AI chat from the SRM system over HTTP. loadSchemaData posts
 * its parameters to the schema path with a method code appended. sendHttp builds headers from the
 * request returned by SpringContextUtils and rejects failed responses. The whole response body is
 * then returned as a map.
 */
package com.selbelor.modules.ai.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.service.AiChatDataLoaderRpcService;
import com.selbelor.modules.system.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * v5-ai数据获取本地模块
 */
@Service("v5AiChatDataLoaderRpcServiceImpl")
public class V5AiChatDataLoaderRpcServiceImpl implements AiChatDataLoaderRpcService {

    private static final Logger log = LoggerFactory.getLogger(V5AiChatDataLoaderRpcServiceImpl.class);

    @Value("${els.config.service.srm-address}")
    public String srmAddress;

    public static final String RESULT_STR = "result";

    private static final String SRM_ORDER_AI_LOAD_SCHEMA_DATA = "/aiToSrm/loadSchemaData";

    /**
     * 组装请求头
     */
    public Map<String, String> buildMapHeaders(Map<String, String> headers) {
        if (null == headers) {
            headers = new HashMap<>();
        }
        // X-Access-Token takes priority; srmToken is read only when it is absent or empty, and
        // either value is sent under the X-Access-Token name.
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
        // This header is put even when it is null, unlike the token and language headers.
        headers.put("user-agent", userAgent);
        return headers;
    }

    /**
     * 发送http请求
     */
    public JSONObject sendHttp(String url, String methodCode, JSONObject requestBody) {
        try {
            Map<String, String> mapHeaders = this.buildMapHeaders(new HashMap<>());
            // Any path containing noToken is sent without the token; the schema path here does not
            // contain it.
            if (url.contains("noToken")) {
                mapHeaders.remove("X-Access-Token");
            }
            // The URL is srmAddress, then the path, then a slash and methodCode; for example, code
            // X gives srmAddress/aiToSrm/loadSchemaData/X.
            JSONObject body = HttpUtils.post(srmAddress + url + "/" + methodCode, requestBody, mapHeaders, JSONObject.class);
            // A null body, a missing success key or any value other than true counts as failure;
            // getString also turns a boolean true into "true", so that form passes.
            if (null == body || !body.containsKey("success") || !"true".equals(body.getString("success"))) {
                throw new RuntimeException("SRM请求" + srmAddress + "系统报错:" + (null == body ? null : body.getString("message")));
            }
            return body;
        } catch (Exception e) {
            log.error("http error:{}", e.getMessage());
            // Only the message is kept in the new exception, so callers get a RuntimeException
            // without the original cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * 获取表结构
     */
    @Override
    public Map<String, String> loadSchemaData(JSONObject param, String... args) {
        // args[0] is the method code, so an empty args array throws before any request is sent.
        // The returned map holds every top-level field of the response, including success, and not
        // only result.
        JSONObject result = this.sendHttp(SRM_ORDER_AI_LOAD_SCHEMA_DATA, args[0], param);
        return result.toJavaObject(Map.class);
    }

}
