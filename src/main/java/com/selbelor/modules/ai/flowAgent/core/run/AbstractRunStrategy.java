/*
 * Base class for run strategies. Each subclass bean registers itself in AgentStrategyFactory under
 * its type() key at startup. execute wraps the subclass's doExecute so that every call reports its
 * outcome through AgentMqUtil. A success sends the result text with an empty error; a failure
 * sends an empty result with the exception message, then rethrows.
 */
package com.selbelor.modules.ai.flowAgent.core.run;

import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.flowAgent.core.AgentStrategyFactory;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.flowAgent.enums.AgentStepType;
import com.selbelor.modules.ai.orderCreation.listener.AgentMqUtil;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractRunStrategy implements RunStrategy, InitializingBean {


    @Override
    public void afterPropertiesSet() throws Exception {
        AgentStrategyFactory.register(this.type(), this);
    }

    public abstract LlmResponseDto doExecute(LlmRequestDto proxyChatRequest,
                                                     AiAgentAppConfigItem appConfig);

    @Override
    public LlmResponseDto execute(LlmRequestDto proxyChatRequest, AiAgentAppConfigItem appConfig) {
        try {
            LlmResponseDto result = this.doExecute(proxyChatRequest, appConfig);
            // Sent only after doExecute returns. It is keyed by the request's log head id and
            // account, and tagged as an APP_CONFIG step with the config's name and sort order. A
            // null result throws here and is then reported as a failure.
            AgentMqUtil.sendItem(proxyChatRequest.getLogHeadId(), proxyChatRequest.getElsAccount(),
                    AgentStepType.APP_CONFIG.getType(), appConfig.getName(),
                    appConfig.getOrderSort(), result.getResultText(), "");
            return result;
        }catch (Exception e) {
            AgentMqUtil.sendItem(proxyChatRequest.getLogHeadId(), proxyChatRequest.getElsAccount(),
                    AgentStepType.APP_CONFIG.getType(), appConfig.getName(),
                    appConfig.getOrderSort(), "", e.getMessage());
            throw e;
        }

    }
}
