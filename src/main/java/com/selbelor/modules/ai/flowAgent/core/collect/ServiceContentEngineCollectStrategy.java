/*
 * Collects data through the enhance service that AiEnhanceGroovyFactory returns for the name in
 * the item config, passing the question schema to runCollect with an empty argument array. An
 * empty name or a null service yields an empty string, so an unresolved name does not fail the
 * step.
 */
package com.selbelor.modules.ai.flowAgent.core.collect;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServiceContentEngineCollectStrategy extends AbstractCollectStrategy {

    private static final Logger log = LoggerFactory.getLogger(ServiceContentEngineCollectStrategy.class);

    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }

    @Override
    public String doExecute(AgentLlmRequestDto llmRequest, AiAgentDataCollectConfigItem item, JSONObject input) {
        String aiInnerEnhanceServiceBean = item.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            AiFlowAgentEnhanceRpcService enhanceService = AiEnhanceGroovyFactory.getInstance()
                    .getEnhanceService(aiInnerEnhanceServiceBean,
                            AiFlowAgentEnhanceRpcService.class);
            if (enhanceService != null) {
                // Errors from runCollect reach AbstractCollectStrategy.execute, which reports them
                // and rethrows.
                return enhanceService.runCollect(llmRequest, input, new String[]{});
            }
        }
        return "";
    }
}
