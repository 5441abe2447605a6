/*
 * Base class for agent run strategies. Each subclass bean registers itself in AgentStrategyFactory
 * under type(), and execute wraps doExecute so that each run, whether it succeeds or throws, sends
 * an APP_CONFIG step item through AgentMqUtil. The item is keyed by the request's log head id and
 * account and carries the config's name and sort order.
 */
package com.selbelor.modules.ai.core.agent.run;

import com.selbelor.modules.ai.core.agent.AgentStrategyFactory;
import com.selbelor.modules.ai.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.enums.AgentStepType;
import com.selbelor.modules.ai.listener.AgentMqUtil;
import com.selbelor.modules.ai.pojo.LlmRequestPojo;
import com.selbelor.modules.ai.pojo.LlmResponsePojo;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractRunStrategy implements RunStrategy, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        AgentStrategyFactory.register(type(), this);
    }

    public abstract LlmResponsePojo doExecute(LlmRequestPojo llmRequest, AiAgentAppConfigItem config);

    @Override
    public LlmResponsePojo execute(LlmRequestPojo llmRequest, AiAgentAppConfigItem config) {
        try {
            LlmResponsePojo result = doExecute(llmRequest, config);
            // On success the result text is sent with an empty error message, so doExecute must
            // not return null.
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(),llmRequest.getElsAccount(), AgentStepType.APP_CONFIG.getType(), config.getName(), config.getOrderSort(), result.getResultText(), "");
            return result;
        } catch (Exception e) {
            // On failure an empty result text and the exception message are sent, and the same
            // exception is then rethrown so callers still see it.
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(),llmRequest.getElsAccount(), AgentStepType.APP_CONFIG.getType(), config.getName(), config.getOrderSort(), "", e.getMessage());
            throw e;
        }
    }




}
