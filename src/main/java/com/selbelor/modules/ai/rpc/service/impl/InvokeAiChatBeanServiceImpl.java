/*
 * Hands out AI chat extension services chosen at runtime by id: each method passes the given
 * serviceId as a bean name to SpringContextUtils.getBean, along with the interface the caller
 * expects.
 */
package com.selbelor.modules.ai.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.rpc.service.InvokeAiChatRpcService;
import com.selbelor.modules.ai.service.AiChatDataLoaderRpcService;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;
import com.selbelor.modules.ai.service.AiOrderCreatorRpcService;

import org.springframework.stereotype.Service;

/**
 * AI对话扩展Bean远程调用接口
 */
@Service
public class InvokeAiChatBeanServiceImpl implements InvokeAiChatRpcService {


    @Override
    public AiChatDataLoaderRpcService getAiChatRpcService(String serviceId) {
        // The serviceId is looked up as a bean name, so callers must pass the name the extension
        // bean is registered under.
        return SpringContextUtils.getBean(serviceId, AiChatDataLoaderRpcService.class);
    }

    @Override
    public AiFlowAgentEnhanceRpcService getAiAgentEnhanceRpcService(String serviceId) {
        return SpringContextUtils.getBean(serviceId, AiFlowAgentEnhanceRpcService.class);
    }

    @Override
    public AiOrderCreatorRpcService getAiOrderCreationRpcService(String serviceId) {
        return SpringContextUtils.getBean(serviceId, AiOrderCreatorRpcService.class);
    }
}
