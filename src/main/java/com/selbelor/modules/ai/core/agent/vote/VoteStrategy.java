package com.selbelor.modules.ai.core.agent.vote;

import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;

import java.util.Map;

/**
 * AI Agent 决策层 投票策略接口
 *
 */
public interface VoteStrategy {

    /**
     * 获取当前投票策略的类型标识
     *
     * @return 类型标识
     */
    String type();

    /**
     * 执行投票逻辑
     *
     * @param llmRequest      原始请求上下文
     * @param responsePojoMap 多个模型/Agent响应结果的 Map
     * @return 投票处理后的新结果 Map
     */
    Map<String, LlmResponseDto> execute(AgentLlmRequestDto llmRequest,
                                         Map<String, LlmResponseDto> responsePojoMap, AiAgentResultConfigItem aiAgentResultConfigItem);
}
