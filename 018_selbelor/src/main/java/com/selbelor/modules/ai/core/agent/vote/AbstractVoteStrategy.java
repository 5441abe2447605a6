package com.selbelor.modules.ai.core.agent.vote;

import com.alibaba.fastjson.JSON;
import com.selbelor.modules.ai.core.agent.AgentStrategyFactory;
import com.selbelor.modules.ai.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.enums.AgentStepType;
import com.selbelor.modules.ai.listener.AgentMqUtil;
import com.selbelor.modules.ai.pojo.AgentLlmRequestPojo;
import com.selbelor.modules.ai.pojo.LlmResponsePojo;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractVoteStrategy implements VoteStrategy, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        AgentStrategyFactory.register(type(), this);
    }

    public abstract Map<String, LlmResponsePojo> doExecute(AgentLlmRequestPojo llmRequest,
                                                           Map<String, LlmResponsePojo> responsePojoMap, AiAgentResultConfigItem item);

    @Override
    public Map<String, LlmResponsePojo> execute(AgentLlmRequestPojo llmRequest,
                                                Map<String, LlmResponsePojo> responsePojoMap, AiAgentResultConfigItem item) {
        try {
            Map<String, LlmResponsePojo> result = doExecute(llmRequest, responsePojoMap, item);
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(), llmRequest.getElsAccount(),
                    AgentStepType.RESULT_VOTE.getType(), item.getName(), item.getOrderSort(),
                    JSON.toJSONString(result), "");
            return result;
        } catch (Exception e) {
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(), llmRequest.getElsAccount(),
                    AgentStepType.RESULT_VOTE.getType(), item.getName(), item.getOrderSort(),
                    JSON.toJSONString(responsePojoMap), e.getMessage());
            throw e;
        }
    }
}
