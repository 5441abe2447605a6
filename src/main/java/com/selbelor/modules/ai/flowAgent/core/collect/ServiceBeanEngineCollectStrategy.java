/*
 * Collects data from a remote enhance service named by the item config. InvokeAiChatRpcService
 * resolves the trimmed name, and the service's runCollect receives the request and the question
 * schema. An empty name yields an empty string instead of a call.
 */
package com.selbelor.modules.ai.flowAgent.core.collect;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.rpc.service.InvokeAiChatRpcService;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServiceBeanEngineCollectStrategy extends AbstractCollectStrategy {

    private static final Logger log = LoggerFactory.getLogger(ServiceBeanEngineCollectStrategy.class);

    @Override
    public String type() {
        return "SERVICE_BEAN";
    }

    @Override
    public String doExecute(AgentLlmRequestDto llmRequest, AiAgentDataCollectConfigItem config, JSONObject questionQuerySchema) {
        String cleanConfig = config.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(cleanConfig)) {
            try {
                InvokeAiChatRpcService bean = SpringContextUtils.getBean(InvokeAiChatRpcService.class);
                // Trimming lets a name with stray surrounding spaces still resolve.
                AiFlowAgentEnhanceRpcService aiAgentEnhanceRpcService = bean.getAiAgentEnhanceRpcService(cleanConfig.trim());
                return aiAgentEnhanceRpcService.runCollect(llmRequest,
                        questionQuerySchema,
                        new String[]{});
            } catch (Exception e) {
                // Any exception from the lookup or from runCollect surfaces as a missing-instance
                // error naming the configured service, which the base class then reports and
                // rethrows.
                throw new ELSBootException(cleanConfig + "实例不存在");
            }
        }
        return "";
    }
}
