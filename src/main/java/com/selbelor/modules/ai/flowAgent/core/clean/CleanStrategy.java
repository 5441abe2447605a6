/*
 * Contract for a clean-data step: type() is its registry key, and execute turns input JSON into
 * cleaned JSON.
 */
package com.selbelor.modules.ai.flowAgent.core.clean;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;

public interface CleanStrategy {

    String type();

    JSONObject execute(AgentLlmRequestDto llmRequest, AiAgentDataCleanConfigItem item, JSONObject input);
}
