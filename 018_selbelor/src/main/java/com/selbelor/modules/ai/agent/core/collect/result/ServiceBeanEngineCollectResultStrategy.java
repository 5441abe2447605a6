/*
 * Passes result processing to a Spring bean named by the item config, fetched as an
 * AgentEnhanceService. An empty config passes the body through unchanged.
 */
package com.selbelor.modules.ai.agent.core.collect.result;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.agent.core.AgentEnhanceService;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class ServiceBeanEngineCollectResultStrategy extends AbstractCollectResultStrategy {

    @Override
    public String type() {
        return "SERVICE_BEAN";
    }

    @Override
    public String execute(AiAgentDataCollectConfigItem config, String body) {
        String cleanConfig = config.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(cleanConfig)) {
            try {
                // A failed lookup and an exception thrown by runCollectResult both end up as the
                // same ELSBootException naming the configured bean.
                AgentEnhanceService bean = SpringContextUtils.getBean(cleanConfig, AgentEnhanceService.class);
                return bean.runCollectResult(body);
            } catch (Exception e) {
                throw new ELSBootException(cleanConfig + "实例不存在");
            }
        }
        // Reached only when the config is null or empty.
        return body;
    }
}
