/*
 * Resolves AI chat, agent-enhance and order-creation services by Spring bean name when each call
 * is made. Each method passes the caller's bean name and the expected interface to
 * SpringContextUtils.getBean, so the caller chooses the implementation by name rather than through
 * a fixed injection.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.service.AiAgentEnhanceRpcService;
import com.selbelor.modules.ai.service.AiOrderCreationRpcService;
import com.selbelor.modules.base.api.service.AiChatRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeAiChatRpcService;

import org.springframework.stereotype.Service;

@Service
public class BaseInvokeAiChatBeanServiceImpl implements BaseInvokeAiChatRpcService {

    @Override
    public AiChatRpcService getAiChatRpcService(String beanName) {
        return SpringContextUtils.getBean(beanName, AiChatRpcService.class);
    }

    @Override
    public AiAgentEnhanceRpcService getAiAgentEnhanceRpcService(String beanName) {
        return SpringContextUtils.getBean(beanName, AiAgentEnhanceRpcService.class);
    }

    @Override
    public AiOrderCreationRpcService getAiOrderCreationRpcService(String beanName) {
        return SpringContextUtils.getBean(beanName, AiOrderCreationRpcService.class);
    }
}
