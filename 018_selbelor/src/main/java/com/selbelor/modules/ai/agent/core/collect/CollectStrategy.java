package com.selbelor.modules.ai.agent.core.collect;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

/**
 * CollectStrategy
 */
public interface CollectStrategy {
    /**
     * Strategy type
     * @return type key
     */
    String type();


    /**
     * Runs the data collect step; the result is always a string.
     *
     * @param llmRequest the wrapped LLM request
     * @param item data collect config item
     * @param questionQuerySchema query parameters
     *
     * @return collected data
     */
    String execute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem item, JSONObject questionQuerySchema);

}
