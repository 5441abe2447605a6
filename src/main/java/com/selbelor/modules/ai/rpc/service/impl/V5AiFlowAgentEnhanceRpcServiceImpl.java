/*
 * Runs the SRM-side steps of an AI flow agent over HTTP: collect, post-collect processing, clean
 * and vote. Each step wraps its inputs under fixed keys and posts them to its own SRM path with
 * args[0] appended as the method code. sendHttp adds headers copied from the current servlet
 * request and rejects any response whose success flag is not true. Each step then converts the
 * response's result field to its return type. The header and request helpers repeat those in the
 * chat data loader and order creator classes, so a change to headers or error handling has to be
 * made in all three.
 */
package com.selbelor.modules.ai.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;
import com.selbelor.modules.system.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * v5-ai流程智能体增强能力接口
 */
@Service("v5AiFlowAgentEnhanceRpcServiceImpl")
public class V5AiFlowAgentEnhanceRpcServiceImpl implements AiFlowAgentEnhanceRpcService {

    private static final Logger log = LoggerFactory.getLogger(V5AiFlowAgentEnhanceRpcServiceImpl.class);

    @Value("${els.config.service.srm-address}")
    public String srmAddress;

    public static final String RESULT_STR = "result";

    /**
     * These are base paths only; sendHttp appends a slash and the method code from args[0].
     */
    private static final String SRM_FLOW_AGENT_COLLECT = "/aiToSrm/flowAgent/collect";
    private static final String SRM_FLOW_AGENT_COLLECT_RESULT = "/aiToSrm/flowAgent/collectResult";
    private static final String SRM_FLOW_AGENT_CLEAN = "/aiToSrm/flowAgent/clean";
    private static final String SRM_FLOW_AGENT_VOTED = "/aiToSrm/flowAgent/voted";

    /**
     * 组装请求头
     */
    public Map<String, String> buildMapHeaders(Map<String, String> headers) {
        if (null == headers) {
            headers = new HashMap<>();
        }
        // Falls back to srmToken only when X-Access-Token is absent or empty.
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
        headers.put("user-agent", userAgent);
        return headers;
    }

    /**
     * 发送http请求
     */
    public JSONObject sendHttp(String url, String methodCode, JSONObject requestBody) {
        try {
            Map<String, String> mapHeaders = this.buildMapHeaders(new HashMap<>());
            // None of the four paths in this class contains noToken, so a token found in the
            // request is always forwarded.
            if (url.contains("noToken")) {
                mapHeaders.remove("X-Access-Token");
            }
            JSONObject body = HttpUtils.post(srmAddress + url + "/" + methodCode, requestBody, mapHeaders, JSONObject.class);
            // A missing success key, or any value other than true or boolean true, throws with the
            // message SRM returned.
            if (null == body || !body.containsKey("success") || !"true".equals(body.getString("success"))) {
                throw new RuntimeException("SRM请求" + srmAddress + "系统报错:" + (null == body ? null : body.getString("message")));
            }
            return body;
        } catch (Exception e) {
            log.error("http error:{}", e.getMessage());
            // The original exception is reduced to its message, so its type and cause are lost to
            // callers.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * 采集。根据llm生成的数据格式，根据配置，去采集数据，最终拼凑出目标数据格式给llm做后续参考
     */
    @Override
    public String runCollect(AgentLlmRequestDto llmRequest, JSONObject preStepParam, String... args) {
        JSONObject param = new JSONObject();
        // The keys llmRequest and preStepParam are the field names the SRM endpoint receives; the
        // clean step uses the same pair.
        param.put("llmRequest", llmRequest);
        param.put("preStepParam", preStepParam);
        // args[0] must be present; an empty array throws ArrayIndexOutOfBoundsException before any
        // request is made.
        JSONObject result = this.sendHttp(SRM_FLOW_AGENT_COLLECT, args[0], param);
        return result.getJSONObject(RESULT_STR).toJavaObject(String.class);
    }

    /**
     * 采集-后置处理
     */
    @Override
    public String runCollectResult(String body, String... args) {
        JSONObject param = new JSONObject();
        // The raw string is sent under the single key body.
        param.put("body", body);
        JSONObject result = this.sendHttp(SRM_FLOW_AGENT_COLLECT_RESULT, args[0], param);
        return result.getJSONObject(RESULT_STR).toJavaObject(String.class);
    }

    /**
     * 清洗。通过llm采集到的数据，通过清洗，保证最终的数据都是存在的
     */
    @Override
    public JSONObject runClean(AgentLlmRequestDto llmRequest, JSONObject preStepParam, String... args) {
        JSONObject param = new JSONObject();
        param.put("llmRequest", llmRequest);
        param.put("preStepParam", preStepParam);
        JSONObject result = this.sendHttp(SRM_FLOW_AGENT_CLEAN, args[0], param);
        // If result is null, getJSONObject returns null and the chained call throws a
        // NullPointerException.
        return result.getJSONObject(RESULT_STR).toJavaObject(JSONObject.class);
    }

    /**
     * 投票。不同提供商，同一流程结果inputStepParam，进行
     */
    @Override
    public Map<String, LlmResponseDto> runVoted(AgentLlmRequestDto llmRequest, Map<String, LlmResponseDto> responsePojoMap, String... args) {
        JSONObject param = new JSONObject();
        param.put("llmRequest", llmRequest);
        // Each provider's response goes out under the same map key the caller used, and the vote
        // result comes back in that map shape.
        param.put("responsePojoMap", responsePojoMap);
        JSONObject result = this.sendHttp(SRM_FLOW_AGENT_VOTED, args[0], param);
        // Converts to a Map whose values are LlmResponseDto.
        return JSONObject.parseObject(result.getJSONObject(RESULT_STR).toJSONString(), new TypeReference<Map<String, LlmResponseDto>>() {});
    }

}
