/*
 * Template base for vote strategies: each Spring bean registers itself in AgentStrategyFactory
 * under its type() once its properties are set. execute wraps the subclass's doExecute so every
 * vote run reports a RESULT_VOTE step through AgentMqUtil. On success the report carries the voted
 * map; on failure it carries the input map plus the error message, and the exception is then
 * rethrown.
 */
package com.selbelor.modules.ai.core.agent.vote;

import com.alibaba.fastjson.JSON;
import com.selbelor.modules.ai.flowAgent.core.AgentStrategyFactory;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.flowAgent.enums.AgentStepType;
import com.selbelor.modules.ai.orderCreation.listener.AgentMqUtil;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractVoteStrategy implements VoteStrategy, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        // type() must be distinct per subclass, since registration is keyed on it.
        AgentStrategyFactory.register(type(), this);
    }

    public abstract Map<String, LlmResponseDto> doExecute(AgentLlmRequestDto llmRequest,
                                                           Map<String, LlmResponseDto> responsePojoMap, AiAgentResultConfigItem item);

    @Override
    public Map<String, LlmResponseDto> execute(AgentLlmRequestDto llmRequest,
                                                Map<String, LlmResponseDto> responsePojoMap, AiAgentResultConfigItem item) {
        try {
            Map<String, LlmResponseDto> result = doExecute(llmRequest, responsePojoMap, item);
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(), llmRequest.getElsAccount(),
                    AgentStepType.RESULT_VOTE.getType(), item.getName(), item.getOrderSort(),
                    JSON.toJSONString(result), "");
            return result;
        } catch (Exception e) {
            // Also reached when serializing the result or the success send itself fails, so one
            // run can send two messages.
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(), llmRequest.getElsAccount(),
                    AgentStepType.RESULT_VOTE.getType(), item.getName(), item.getOrderSort(),
                    JSON.toJSONString(responsePojoMap), e.getMessage());
            // Rethrowing compiles without a throws clause because the try block throws only
            // unchecked exceptions.
            throw e;
        }
    }
}
