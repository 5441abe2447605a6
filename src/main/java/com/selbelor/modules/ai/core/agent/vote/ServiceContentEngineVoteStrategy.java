/*
 * Delegates the vote to an AiFlowAgentEnhanceRpcService that AiEnhanceGroovyFactory returns for
 * the item config string. The input map passes through when the config is empty or no service
 * comes back.
 */
package com.selbelor.modules.ai.core.agent.vote;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServiceContentEngineVoteStrategy extends AbstractVoteStrategy {
    private static final Logger log = LoggerFactory.getLogger(ServiceContentEngineVoteStrategy.class);

    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }

    @Override
    public Map<String, LlmResponseDto> doExecute(AgentLlmRequestDto llmRequest,
                                                  Map<String, LlmResponseDto> responsePojoMap, AiAgentResultConfigItem item) {
        String aiInnerEnhanceServiceBean = item.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            // Exceptions here are not caught, so they propagate to execute, which reports and
            // rethrows them.
            AiFlowAgentEnhanceRpcService service = AiEnhanceGroovyFactory.getInstance()
                    .getEnhanceService(aiInnerEnhanceServiceBean, AiFlowAgentEnhanceRpcService.class);
            // A null service is treated like an empty config: the caller's map is returned as is.
            if (service != null) {
                return service.runVoted(llmRequest, responsePojoMap);
            }
        }
        return responsePojoMap;
    }
}
