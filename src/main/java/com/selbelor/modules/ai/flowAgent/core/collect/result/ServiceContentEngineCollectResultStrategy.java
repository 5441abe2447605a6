/*
 * Runs the collected text through an enhance service that AiEnhanceGroovyFactory builds from the
 * config item's content, and returns that service's runCollectResult output. When the config is
 * empty or the factory yields null, the text passes through unchanged. Exceptions are not caught
 * here.
 */
package com.selbelor.modules.ai.flowAgent.core.collect.result;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ServiceContentEngineCollectResultStrategy extends AbstractCollectResultStrategy{
    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }



    @Override
    public String doExecute(AgentLlmRequestDto proxyChatRequest, AiAgentDataCollectConfigItem config, String collectResult) {
        String aiInnerEnhanceServiceBean = config.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            // The whole item config string is passed to the factory untrimmed, together with the
            // interface the result must implement.
            AiFlowAgentEnhanceRpcService flowAgentEnhanceRpcService = AiEnhanceGroovyFactory.getInstance()
                    .getEnhanceService(aiInnerEnhanceServiceBean, AiFlowAgentEnhanceRpcService.class);
            if (flowAgentEnhanceRpcService != null) {
                String newResult =  flowAgentEnhanceRpcService.runCollectResult(collectResult);
                return newResult;
            }
        }
        return  collectResult;
    }

}
