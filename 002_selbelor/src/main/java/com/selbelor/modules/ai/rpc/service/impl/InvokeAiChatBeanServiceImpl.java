/*
 * Gives callers the v5 chat data loader, flow agent enhancement and order creator services by
 * looking each one up in the Spring context under the bean name set in that implementation's
 * @Service annotation.
 */
package com.selbelor.modules.ai.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.rpc.service.InvokeAiChatRpcService;
import com.selbelor.modules.ai.service.AiChatDataLoaderRpcService;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;
import com.selbelor.modules.ai.service.AiOrderCreatorRpcService;

import org.springframework.stereotype.Service;

@Service
public class InvokeAiChatBeanServiceImpl implements InvokeAiChatRpcService {

    @Override
    public AiChatDataLoaderRpcService getAiChatRpcService(String name) {
        // The lookup runs again on every call, and the cast matches the type passed to getBean.
        return (AiChatDataLoaderRpcService) SpringContextUtils.getBean("v5AiChatDataLoaderRpcServiceImpl", AiChatDataLoaderRpcService.class);
    }

    @Override
    public AiFlowAgentEnhanceRpcService getAiAgentEnhanceRpcService(String name) {
        return (AiFlowAgentEnhanceRpcService) SpringContextUtils.getBean("v5AiFlowAgentEnhanceRpcServiceImpl", AiFlowAgentEnhanceRpcService.class);
    }

    @Override
    public AiOrderCreatorRpcService getAiOrderCreationRpcService(String name) {
        return (AiOrderCreatorRpcService) SpringContextUtils.getBean("v5AiOrderCreatorRpcServiceImpl", AiOrderCreatorRpcService.class);
    }
}
