/*
 * Delegates the vote to an AiFlowAgentEnhanceRpcService that InvokeAiChatRpcService resolves from
 * the trimmed item config. The input map is returned untouched when the config is null or empty.
 */
package com.selbelor.modules.ai.core.agent.vote;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;
import com.selbelor.modules.ai.rpc.service.InvokeAiChatRpcService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServiceBeanEngineVoteStrategy extends AbstractVoteStrategy {
    private static final Logger log = LoggerFactory.getLogger(ServiceBeanEngineVoteStrategy.class);

    @Override
    public String type() {
        return "SERVICE_BEAN";
    }

    @Override
    public Map<String, LlmResponseDto> doExecute(AgentLlmRequestDto llmRequest,
                                                  Map<String, LlmResponseDto> responsePojoMap, AiAgentResultConfigItem item) {
        String cleanConfig = item.getItemConfig();
        // A whitespace-only config passes this check and is looked up as the empty string after
        // trimming.
        if (CharSequenceUtil.isNotEmpty(cleanConfig)) {
            try {
                // The RPC service is fetched from the Spring context on every call rather than
                // injected.
                AiFlowAgentEnhanceRpcService bean = SpringContextUtils.getBean(InvokeAiChatRpcService.class)
                        .getAiAgentEnhanceRpcService(cleanConfig.trim());
                return bean.runVoted(llmRequest, responsePojoMap);
            } catch (Exception e) {
                // Any exception, whether from the lookup or from runVoted itself, becomes this
                // ELSBootException carrying the untrimmed config; the original exception is not
                // attached.
                throw new ELSBootException(cleanConfig + "实例不存在");
            }
        }
        return responsePojoMap;
    }
}
