/*
 * Cleans input through the enhance service that AiEnhanceGroovyFactory returns for the name in the
 * item config, calling its runClean with an empty argument array. If the name is empty or the
 * factory returns null, the input is returned as is, so an unresolved name skips cleaning instead
 * of failing.
 */
package com.selbelor.modules.ai.flowAgent.core.clean;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServiceContentEngineCleanStrategy extends AbstractCleanStrategy {

    private static final Logger log = LoggerFactory.getLogger(ServiceContentEngineCleanStrategy.class);

    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }

    @Override
    public JSONObject doExecute(AgentLlmRequestDto llmRequest, AiAgentDataCleanConfigItem item, JSONObject input) {
        String aiInnerEnhanceServiceBean = item.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            AiFlowAgentEnhanceRpcService enhanceService = AiEnhanceGroovyFactory.getInstance()
                    .getEnhanceService(aiInnerEnhanceServiceBean,
                            AiFlowAgentEnhanceRpcService.class);
            if (enhanceService != null) {
                // Exceptions from runClean propagate to AbstractCleanStrategy.execute, which
                // reports and rethrows them.
                return enhanceService.runClean(llmRequest, input, new String[]{});
            }
        }
        return input;
    }
}
