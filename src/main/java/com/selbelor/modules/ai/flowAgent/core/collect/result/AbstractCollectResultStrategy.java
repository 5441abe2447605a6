/*
 * Base class for collect-result strategies. Once Spring has set a subclass bean's properties, the
 * bean registers itself in AgentStrategyFactory under its type() key. execute then delegates to
 * the subclass's doExecute and rethrows anything it throws unchanged.
 */
package com.selbelor.modules.ai.flowAgent.core.collect.result;

import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.core.AgentStrategyFactory;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractCollectResultStrategy implements CollectResultStrategy, InitializingBean{
    @Override
    public void afterPropertiesSet() throws Exception {
        // type() is called here during bean initialisation, before any request, so it must return
        // a fixed value that does not depend on request data.
        AgentStrategyFactory.register(this.type(), this);
    }

    /**
     * Subclasses turn the collected text into a new result string according to the single config
     * item passed in.
     */
    public abstract String doExecute(AgentLlmRequestDto proxyChatRequest,
                                                     AiAgentDataCollectConfigItem config,
                                                     String collectResult);

    @Override
    public String  execute(AgentLlmRequestDto proxyChatRequest, AiAgentDataCollectConfigItem config, String collectResult) {
        try {
            String collectResult1 = this.doExecute(proxyChatRequest, config, collectResult);
            return collectResult1;
        }catch (Exception e) {
            throw e;
        }

    }

}
