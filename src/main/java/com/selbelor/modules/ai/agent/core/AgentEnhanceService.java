package com.selbelor.modules.ai.agent.core;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.dto.LlmResponseDto;

import java.util.Map;

/**
 * Agent hooks whose defaults do nothing: the collect hooks return an empty string, while clean and
 * vote hand back their input unchanged, so an implementation overrides only the steps it needs.
 */
public interface AgentEnhanceService {

    default String runCollect(AgentLlmRequestPojo llmRequest, JSONObject preStepParam){
        return "";
    }

    default String runCollectResult(String body) {
        return "";
    }

    default JSONObject runClean(AgentLlmRequestPojo llmRequest, JSONObject preStepParam) {
        return preStepParam;
    }

    default Map<String, LlmResponseDto> runVoted(AgentLlmRequestPojo llmRequest, Map<String, LlmResponseDto> responsePojoMap) {
        return responsePojoMap;
    }
}
