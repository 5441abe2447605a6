/*
 * Resolves an AgentEnhanceService through AiEnhanceGroovyFactory by the name in the item config
 * and lets its runVoted produce the resulting map. An empty config or no service keeps the map as
 * given.
 */
package com.selbelor.modules.ai.agent.core.vote;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.ai.agent.core.AgentEnhanceService;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;
import com.selbelor.modules.ai.core.pojo.LlmResponsePojo;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class ServiceContentEngineVoteStrategy extends AbstractVoteStrategy {

    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }

    @Override
    public Map<String, LlmResponsePojo> execute(AgentLlmRequestPojo llmRequest, Map<String, LlmResponsePojo> responsePojoMap, AiAgentResultConfigItem item) {
        String aiInnerEnhanceServiceBean = item.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            AgentEnhanceService service = AiEnhanceGroovyFactory.getInstance().getEnhanceService(aiInnerEnhanceServiceBean, AgentEnhanceService.class);
            // A null lookup is tolerated here rather than raised, unlike in the bean-based vote
            // strategy.
            if (service != null) {
                return service.runVoted(llmRequest, responsePojoMap);
            }
        }
        return responsePojoMap;
    }
}
