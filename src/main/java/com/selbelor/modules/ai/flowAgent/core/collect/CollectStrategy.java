/*
 * Contract for a collect-data step: type() is its registry key, and execute gathers data for the
 * question schema as a string.
 */
package com.selbelor.modules.ai.flowAgent.core.collect;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;

public interface CollectStrategy {

    String type();

    String execute(AgentLlmRequestDto prompt, AiAgentDataCollectConfigItem itemConfig, JSONObject questionQuerySchema);
}
