/*
 * Hands voting to a Spring bean named by the item config, fetched as an AgentEnhanceService that
 * receives the request and every response. An empty config returns the responses untouched.
 */
package com.selbelor.modules.ai.agent.core.vote;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.agent.core.AgentEnhanceService;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.core.pojo.LlmResponsePojo;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class ServiceBeanEngineVoteStrategy extends AbstractVoteStrategy {

    @Override
    public String type() {
        return "SERVICE_BEAN";
    }

    @Override
    public Map<String, LlmResponsePojo> execute(AgentLlmRequestPojo llmRequest, Map<String, LlmResponsePojo> responsePojoMap, AiAgentResultConfigItem item) {
        String cleanConfig = item.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(cleanConfig)) {
            try {
                // A failed lookup and an exception thrown by runVoted both surface as the same
                // ELSBootException naming the configured bean.
                AgentEnhanceService bean = SpringContextUtils.getBean(cleanConfig, AgentEnhanceService.class);
                return bean.runVoted(llmRequest, responsePojoMap);
            } catch (Exception e) {
                throw new ELSBootException(cleanConfig + "实例不存在");
            }
        }
        // Reached only when the config is null or empty.
        return responsePojoMap;
    }
}
