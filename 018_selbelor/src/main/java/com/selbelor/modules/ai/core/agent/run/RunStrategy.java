/*
 * Contract for running one agent app config item against an LLM request, chosen by the key that
 * type() returns.
 */
package com.selbelor.modules.ai.core.agent.run;

import com.selbelor.modules.ai.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.pojo.LlmRequestPojo;
import com.selbelor.modules.ai.pojo.LlmResponsePojo;

public interface RunStrategy {
    String type();
    LlmResponsePojo execute(LlmRequestPojo llmRequest, AiAgentAppConfigItem config);
}
