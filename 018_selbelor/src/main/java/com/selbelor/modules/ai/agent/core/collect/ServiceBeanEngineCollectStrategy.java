package com.selbelor.modules.ai.agent.core.collect;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.agent.core.AgentEnhanceService;
import com.selbelor.modules.ai.agent.core.collect.result.AbstractCollectStrategy;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Collect strategy that delegates to the Spring bean named in the config item.
  */
@Component
public class ServiceBeanEngineCollectStrategy extends AbstractCollectStrategy {
    private static final Logger log = LoggerFactory.getLogger(ServiceBeanEngineCollectStrategy.class);

    @Override
    public String type() {
        return "SERVICE_BEAN";
    }

    /**
     * Runs the data collect step.
     *
     * @param llmRequest the wrapped LLM request
     * @param config data collect config item holding the bean name
     * @return collected data, or an empty string when no bean is configured
     */
    @Override
    public String execute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem config, JSONObject questionQuerySchema) {
        String servicebeanInstance = config.getItemConfig();
        // An empty bean name means nothing to collect, so an empty string is returned.
        if (CharSequenceUtil.isNotEmpty(servicebeanInstance)) {
            try{
                // Failures from the bean's runCollect are caught here as well and reported as a
                // missing bean.
                AgentEnhanceService beam = SpringContextUtils.getBean(servicebeanInstance, AgentEnhanceService.class);
                return beam.runCollect(llmRequest, questionQuerySchema);
            } catch (Exception e){
                // A failure is thrown instead of returning an empty string, unlike the HTTP
                // strategy.
                throw new ELSBootException(servicebeanInstance+"\u5b9e\u4f8b\u4e0d\u5b58\u5728");
            }
        }
        return "";
    }
}
