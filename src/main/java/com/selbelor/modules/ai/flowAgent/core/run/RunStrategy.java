/*
 * Contract for running one agent app config step against an LLM request: implementations register
 * under type() and return the model response for the given request and config item.
 */
package com.selbelor.modules.ai.flowAgent.core.run;

import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;

public interface RunStrategy {

    String type();

    /**
     * 执行请求LLM模型
     * @param llmRequest LLM请求参数
     * @param appConfig 配置详情
     * @return
     */
    LlmResponseDto execute(LlmRequestDto llmRequest,
                                           AiAgentAppConfigItem appConfig);
}
