package com.selbelor.modules.ai.rpc.service;

import com.selbelor.modules.ai.service.AiChatDataLoaderRpcService;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;
import com.selbelor.modules.ai.service.AiOrderCreatorRpcService;

/**
 * AI对话扩展Bean的查找：按配置里的Bean名称找到业务模块提供的对话扩展实现。
 */
public interface InvokeAiChatRpcService {

    /**
     * 获取对话数据加载实现
     *
     * @param name Bean名称
     * @return 实现
     */
    AiChatDataLoaderRpcService getAiChatRpcService(String name);

    /**
     * 获取智能体流程增强实现
     *
     * @param name Bean名称
     * @return 实现
     */
    AiFlowAgentEnhanceRpcService getAiAgentEnhanceRpcService(String name);

    /**
     * 获取对话建单实现
     *
     * @param name Bean名称
     * @return 实现
     */
    AiOrderCreatorRpcService getAiOrderCreationRpcService(String name);
}
