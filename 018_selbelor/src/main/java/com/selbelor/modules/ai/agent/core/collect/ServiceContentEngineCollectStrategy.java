package com.selbelor.modules.ai.agent.core.collect;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.agent.core.AgentEnhanceService;
import com.selbelor.modules.ai.agent.core.collect.result.AbstractCollectStrategy;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Collect strategy that delegates to a dynamically loaded enhance service.
  */
@Component
public class ServiceContentEngineCollectStrategy extends AbstractCollectStrategy {
    private static final Logger log = LoggerFactory.getLogger(ServiceContentEngineCollectStrategy.class);

    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }
    /**
     * Runs the data collect step.
     *
     * @param llmRequest the wrapped LLM request
     * @param item data collect config item holding the service content
     * @return collected data, or an empty string when no service is available
     */
    @Override
    public String execute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem item, JSONObject input) {
        String aiInnerEnhanceServiceBean = item.getItemConfig();
        // An empty config skips collection and returns an empty string.
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            // Get the enhance service instance
            AgentEnhanceService service = AiEnhanceGroovyFactory.getInstance().getEnhanceService(aiInnerEnhanceServiceBean
                    ,AgentEnhanceService.class);
            // A null service from the factory gives an empty string, not an error.
            if (service!=null)
                return service.runCollect(llmRequest, input);
        }
        return "";
    }

}
