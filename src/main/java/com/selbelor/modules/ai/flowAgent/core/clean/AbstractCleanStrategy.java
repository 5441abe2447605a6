/*
 * Base class for clean-data strategies. Each Spring bean subclass registers itself with
 * AgentStrategyFactory under its type() once its properties are set. Callers go through execute,
 * which runs the subclass's doExecute and reports the step as a CLEAN_DATA item through
 * AgentMqUtil. A successful call reports the cleaned result. A failing call reports the original
 * input and the exception message, then rethrows.
 */
package com.selbelor.modules.ai.flowAgent.core.clean;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.core.AgentStrategyFactory;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.flowAgent.enums.AgentStepType;
import com.selbelor.modules.ai.orderCreation.listener.AgentMqUtil;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractCleanStrategy implements CleanStrategy, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        // This runs during bean initialization, so the factory can only find a strategy after
        // Spring has created it.
        AgentStrategyFactory.register(this.type(), this);
    }

    /**
     * This is the subclass hook that does the actual cleaning. It may return null, which execute
     * reports as an empty payload.
     */
    public abstract JSONObject doExecute(AgentLlmRequestDto llmRequest, AiAgentDataCleanConfigItem config, JSONObject input);

    @Override
    public JSONObject execute(AgentLlmRequestDto llmRequest, AiAgentDataCleanConfigItem item, JSONObject input) {
        try {
            JSONObject result = this.doExecute(llmRequest, item, input);
            //发送消息队列
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(),
                    llmRequest.getElsAccount(),
                    AgentStepType.CLEAN_DATA.getType(),
                    item.getName(),
                    item.getOrderSort(),
                    null == result ? "" : result.toString(),
                    "");
            return result;
        } catch (Exception e) {
            //发送消息队列
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(),
                    llmRequest.getElsAccount(),
                    AgentStepType.CLEAN_DATA.getType(),
                    item.getName(),
                    item.getOrderSort(),
                    null == input ? "" : input.toString(),
                    e.getMessage());
            // Rethrowing after the report keeps the failure visible to the caller. No throws
            // clause is needed because doExecute declares no checked exceptions.
            throw e;
        }
    }
}
