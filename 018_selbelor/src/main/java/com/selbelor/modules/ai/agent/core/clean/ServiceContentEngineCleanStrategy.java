package com.selbelor.modules.ai.agent.core.clean;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.agent.core.AgentEnhanceService;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Clean strategy that delegates to a dynamically loaded enhance service.
  */
@Component
public class ServiceContentEngineCleanStrategy extends AbstractCleanStrategy {
    private static final Logger log = LoggerFactory.getLogger(ServiceContentEngineCleanStrategy.class);

    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }
    /**
     * Runs the data clean step.
     *
     * @param llmRequest the wrapped LLM request
     * @param item data clean config item holding the service content
     * @return cleaned data, or the input when no service is available
     */
    @Override
    public JSONObject execute(AgentLlmRequestPojo llmRequest, AiAgentDataCleanConfigItem item, JSONObject questionSchema) {
        String aiInnerEnhanceServiceBean = item.getItemConfig();
        // An empty config skips the step and returns the input as is.
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            // Get the enhance service instance
            AgentEnhanceService service = AiEnhanceGroovyFactory.getInstance().getEnhanceService(aiInnerEnhanceServiceBean
                    ,AgentEnhanceService.class);
            // A null service from the factory is not an error: the input is returned unchanged.
            if (service!=null)
                return service.runClean(llmRequest, questionSchema);
        }
        return questionSchema;
    }

}
