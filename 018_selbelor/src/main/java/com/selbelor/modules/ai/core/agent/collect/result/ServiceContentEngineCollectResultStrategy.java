/*
 * Collect-result strategy keyed SERVICE_CONTENT. Its itemConfig names an enhance service that
 * AiEnhanceGroovyFactory provides, and that service's runCollectResult transforms the body.
 */
package com.selbelor.modules.ai.core.agent.collect.result;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;
import com.selbelor.modules.ai.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.pojo.AgentLlmRequestPojo;
import com.selbelor.modules.ai.service.AiAgentEnhanceRpcService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 *
 * @Description: 采集结果值 按ServiceContent类型来处理
 */
@Component
@Slf4j
public class ServiceContentEngineCollectResultStrategy extends AbstractCollectResultStrategy {
    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }

    @Override
    public String doExecute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem config, String body) {
        String aiInnerEnhanceServiceBean = config.getItemConfig();
        // A null or empty itemConfig skips the lookup and passes the body through.
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            AiAgentEnhanceRpcService service = AiEnhanceGroovyFactory.getInstance().getEnhanceService(aiInnerEnhanceServiceBean, AiAgentEnhanceRpcService.class);
            // If the factory finds no service for the name, the body is returned unchanged instead
            // of raising an error, unlike the SERVICE_BEAN strategy.
            if (service != null) {
                return service.runCollectResult(body);
            }
        }
        return body;
    }
}
