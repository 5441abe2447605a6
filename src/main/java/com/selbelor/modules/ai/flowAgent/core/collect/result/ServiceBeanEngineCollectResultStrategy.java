/*
 * Hands the collected text to a named enhance service. The config item holds the service name,
 * InvokeAiChatRpcService resolves it to an AiFlowAgentEnhanceRpcService, and that service's
 * runCollectResult produces the result. With no name configured, the text is returned unchanged.
 */
package com.selbelor.modules.ai.flowAgent.core.collect.result;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.rpc.service.InvokeAiChatRpcService;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ServiceBeanEngineCollectResultStrategy extends AbstractCollectResultStrategy{
    @Override
    public String type() {
        return "SERVICE_BEAN";
    }


    @Override
    public String doExecute(AgentLlmRequestDto proxyChatRequest,
                            AiAgentDataCollectConfigItem config,
                            String collectResult) {
        String aiInnerEnhanceServiceBean = config.getItemConfig();
        // isNotEmpty treats only null and "" as empty, so a whitespace-only name passes this check
        // and is trimmed to "" before the lookup.
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            try {
                InvokeAiChatRpcService invokeAiChatRpcService = SpringContextUtils.getBean(InvokeAiChatRpcService.class);
                AiFlowAgentEnhanceRpcService flowAgentEnhanceRpcService = invokeAiChatRpcService.getAiAgentEnhanceRpcService(aiInnerEnhanceServiceBean.trim());
                return  flowAgentEnhanceRpcService.runCollectResult(collectResult);
            } catch (Exception e) {
                throw new ELSBootException(aiInnerEnhanceServiceBean + "实例不存在");
            }
        }
        return  collectResult;
    }

}
