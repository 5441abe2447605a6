/*
 * Cleans input by handing it to a remote enhance service. The item config names the service,
 * InvokeAiChatRpcService resolves that name, and the service's runClean returns the cleaned JSON.
 * With no configured name the input passes through unchanged.
 */
package com.selbelor.modules.ai.flowAgent.core.clean;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.rpc.service.InvokeAiChatRpcService;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServiceBeanEngineCleanStrategy extends AbstractCleanStrategy {

    private static final Logger log = LoggerFactory.getLogger(ServiceBeanEngineCleanStrategy.class);

    @Override
    public String type() {
        return "SERVICE_BEAN";
    }

    @Override
    public JSONObject doExecute(AgentLlmRequestDto llmRequest, AiAgentDataCleanConfigItem item, JSONObject input) {
        String cleanConfig = item.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(cleanConfig)) {
            try {
                InvokeAiChatRpcService bean = SpringContextUtils.getBean(InvokeAiChatRpcService.class);
                // Surrounding whitespace in the configured name is trimmed before lookup.
                AiFlowAgentEnhanceRpcService aiAgentEnhanceRpcService = bean.getAiAgentEnhanceRpcService(cleanConfig.trim());
                return aiAgentEnhanceRpcService.runClean(llmRequest,
                        input,
                        new String[]{});
            } catch (Exception e) {
                // Any exception, whether from the lookup or from runClean itself, is reported as a
                // missing instance. The message names only the configured service.
                throw new ELSBootException(cleanConfig + "实例不存在");
            }
        }
        return input;
    }
}
