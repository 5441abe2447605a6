/*
 * Base class for collect-result strategies. When Spring finishes initializing each subclass bean,
 * the bean registers itself with AgentStrategyFactory under its type() key, and execute delegates
 * to the subclass's doExecute.
 */
package com.selbelor.modules.ai.core.agent.collect.result;

import com.selbelor.modules.ai.core.agent.AgentStrategyFactory;
import com.selbelor.modules.ai.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.pojo.AgentLlmRequestPojo;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractCollectResultStrategy implements CollectResultStrategy, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        AgentStrategyFactory.register(type(), this);
    }

    public abstract String doExecute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem config, String body);

    @Override
    public String execute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem config, String body) {

        try {
            // Exceptions thrown by doExecute reach the caller unchanged; nothing is logged or
            // wrapped here.
            String result = doExecute(llmRequest, config, body);

            return result;
        } catch (Exception e) {
            throw e;
        }
    }

}
