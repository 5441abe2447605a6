/*
 * Contract for vote strategies. type() gives the registry key, and execute takes the request, the
 * responses keyed by string and a config item, then returns a map of the same shape.
 */
package com.selbelor.modules.ai.agent.core.vote;

import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.core.pojo.LlmResponsePojo;

import java.util.Map;

public interface VoteStrategy {
    String type();

    Map<String, LlmResponsePojo> execute(AgentLlmRequestPojo llmRequest, Map<String, LlmResponsePojo> responsePojoMap, AiAgentResultConfigItem item);
}
