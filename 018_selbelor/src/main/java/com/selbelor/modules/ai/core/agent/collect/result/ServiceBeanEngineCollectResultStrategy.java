/*
 * Collect-result strategy keyed SERVICE_BEAN. It uses BaseInvokeAiChatRpcService to look up the
 * AiAgentEnhanceRpcService named by the config item's itemConfig, then returns what that service's
 * runCollectResult makes of the body.
 */
package com.selbelor.modules.ai.core.agent.collect.result;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.pojo.AgentLlmRequestPojo;
import com.selbelor.modules.ai.service.AiAgentEnhanceRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeAiChatRpcService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 *
 * @Description: 采集结果值 2.按ServiceBean类型来处理
 */
@Component
@Slf4j
public class ServiceBeanEngineCollectResultStrategy extends AbstractCollectResultStrategy {
    @Override
    public String type() {
        return "SERVICE_BEAN";
    }

    @Override
    public String doExecute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem config, String body) {
        String cleanConfig = config.getItemConfig();
        // A null or empty itemConfig means no service is configured, so the body is returned as it
        // is.
        if (CharSequenceUtil.isNotEmpty(cleanConfig)) {
            try {
                //从微服务中获取已经暴露的自定义服务
                AiAgentEnhanceRpcService bean = SpringContextUtils.getBean(BaseInvokeAiChatRpcService.class).getAiAgentEnhanceRpcService(cleanConfig.trim());
                return bean.runCollectResult(body);
            } catch (Exception e) {
                throw new ELSBootException(cleanConfig + "实例不存在");
            }
        }
        return body;
    }
}
