package com.selbelor.modules.ai.agent.core.clean;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.agent.core.AgentEnhanceService;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Clean strategy that delegates to the Spring bean named in the config item.
  */
@Component
public class ServiceBeanEngineCleanStrategy extends AbstractCleanStrategy {
    private static final Logger log = LoggerFactory.getLogger(ServiceBeanEngineCleanStrategy.class);

    @Override
    public String type() {
        return "SERVICE_BEAN";
    }

    /**
     * Runs the data clean step.
     *
     * @param llmRequest the wrapped LLM request
     * @param item data clean config item holding the bean name
     * @return cleaned data, or the input when no bean is configured
     */
    @Override
    public JSONObject execute(AgentLlmRequestPojo llmRequest, AiAgentDataCleanConfigItem item, JSONObject questionSchema) {
        String servicebeanInstance = item.getItemConfig();
        // An empty bean name means no clean step: the input passes through unchanged.
        if (CharSequenceUtil.isNotEmpty(servicebeanInstance)) {
            try{
                // Failures from the bean's runClean are caught here as well, so they are reported
                // as a missing bean too.
                AgentEnhanceService beam = SpringContextUtils.getBean(servicebeanInstance, AgentEnhanceService.class);
                return beam.runClean(llmRequest, questionSchema);
            } catch (Exception e){
                // Unlike the other clean strategies, a failure here is thrown rather than falling
                // back to the input.
                throw new ELSBootException(servicebeanInstance+"\u5b9e\u4f8b\u4e0d\u5b58\u5728");
            }
        }
       return questionSchema;
    }
}
