/*
 * Contract for turning a collected response body into a result string, chosen by the key that
 * type() returns.
 */
package com.selbelor.modules.ai.core.agent.collect.result;

import com.selbelor.modules.ai.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.pojo.AgentLlmRequestPojo;

public interface CollectResultStrategy {
    String type();
    String execute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem config, String body);
}
