package com.selbelor.modules.ai.agent.core.clean;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;

/**
 * @Description: CleanStrategy
 */
public interface CleanStrategy {
    /**
     * Strategy type
     * @return type key
     */
    String type();


    /**
     * Runs the data clean step.
     *
     * @param llmRequest the wrapped LLM request
     * @param item data clean config item
     * @param input data to clean
     *
     * @return cleaned data
     */
    JSONObject execute(AgentLlmRequestPojo llmRequest, AiAgentDataCleanConfigItem item, JSONObject input);

}
