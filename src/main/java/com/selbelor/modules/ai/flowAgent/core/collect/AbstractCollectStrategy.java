/*
 * Base class for collect-data strategies, mirroring the clean base. Subclasses register themselves
 * with AgentStrategyFactory under type() at bean initialization, and execute wraps doExecute with
 * a COLLECT_DATA report through AgentMqUtil. On success the report carries the collected string.
 * On failure it carries the raw response body that a subclass stored in the schema under
 * responseBody (or an empty string if none was stored), together with the exception message.
 */
package com.selbelor.modules.ai.flowAgent.core.collect;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.core.AgentStrategyFactory;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.flowAgent.enums.AgentStepType;
import com.selbelor.modules.ai.orderCreation.listener.AgentMqUtil;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractCollectStrategy implements CollectStrategy, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        AgentStrategyFactory.register(this.type(), this);
    }

    /**
     * The schema JSON is both the source of request values and a scratch area: subclasses may
     * write responseBody into it for the failure report.
     */
    public abstract String doExecute(AgentLlmRequestDto prompt, AiAgentDataCollectConfigItem itemConfig, JSONObject questionQuerySchema);

    @Override
    public String execute(AgentLlmRequestDto llmRequest, AiAgentDataCollectConfigItem item, JSONObject schemaJson) {
        try {
            String result = this.doExecute(llmRequest, item, schemaJson);
            //发送消息队列
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(),
                    llmRequest.getElsAccount(),
                    AgentStepType.COLLECT_DATA.getType(),
                    item.getName(),
                    item.getOrderSort(),
                    result,
                    "");
            return result;
        } catch (Exception e) {
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(),
                    llmRequest.getElsAccount(),
                    AgentStepType.COLLECT_DATA.getType(),
                    item.getName(),
                    item.getOrderSort(),
                    null == schemaJson.getString("responseBody") ? "" : schemaJson.getString("responseBody"),
                    e.getMessage());
            // The exception is rethrown after reporting so the caller still sees the failure.
            throw e;
        }
    }
}
