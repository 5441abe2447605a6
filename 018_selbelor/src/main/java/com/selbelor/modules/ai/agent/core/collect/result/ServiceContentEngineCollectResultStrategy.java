/*
 * Looks up an AgentEnhanceService through AiEnhanceGroovyFactory by the name in the item config
 * and lets it process the body. An empty config or a null lookup returns the body as is.
 */
package com.selbelor.modules.ai.agent.core.collect.result;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.ai.agent.core.AgentEnhanceService;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class ServiceContentEngineCollectResultStrategy extends AbstractCollectResultStrategy {

    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }

    @Override
    public String execute(AiAgentDataCollectConfigItem config, String body) {
        String aiInnerEnhanceServiceBean = config.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            AgentEnhanceService service = AiEnhanceGroovyFactory.getInstance().getEnhanceService(aiInnerEnhanceServiceBean, AgentEnhanceService.class);
            // Unlike the bean-based variant, a missing service raises no error here, and the body
            // simply passes through.
            if (service != null) {
                return service.runCollectResult(body);
            }
        }
        return body;
    }
}
