/*
 * Looks up Dubbo consumer proxies at runtime for three AI service interfaces, picking the provider
 * by group name. Each getter builds a ReferenceConfig from the shared registry, the given group
 * and the interface. It then asks the global ReferenceConfigCache for the proxy, so repeated calls
 * with the same group reuse one proxy.
 */
package com.selbelor.modules.ai.rpc.service.impl;

import com.selbelor.modules.ai.rpc.service.InvokeAiChatRpcService;
import com.selbelor.modules.ai.service.AiChatDataLoaderRpcService;
import com.selbelor.modules.ai.service.AiFlowAgentEnhanceRpcService;
import com.selbelor.modules.ai.service.AiOrderCreatorRpcService;

import org.apache.dubbo.config.ReferenceConfig;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.config.utils.ReferenceConfigCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvokeAiChatBeanServiceImpl implements InvokeAiChatRpcService {

    /**
     * Every reference built here resolves providers through this one registry bean.
     */
    @Autowired
    private RegistryConfig registry;

    @Override
    public AiChatDataLoaderRpcService getAiChatRpcService(String name) {
        // A new config object is built on every call. Only the cache decides whether a new proxy
        // gets initialised.
        ReferenceConfig<AiChatDataLoaderRpcService> referenceConfig = new ReferenceConfig();
        //设置注册中心
        referenceConfig.setRegistry(registry);
        //设置group组
        referenceConfig.setGroup(name);
        //设置服务提供接口，与服务提供方一致
        referenceConfig.setInterface(AiChatDataLoaderRpcService.class);
        //获取从缓存中获取
        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        // The cache keys entries by group, interface and version. A fresh config with an already
        // seen group therefore returns the proxy created earlier.
        return (AiChatDataLoaderRpcService) cache.get(referenceConfig);
    }

    @Override
    public AiFlowAgentEnhanceRpcService getAiAgentEnhanceRpcService(String name) {
        ReferenceConfig<AiFlowAgentEnhanceRpcService> referenceConfig = new ReferenceConfig();
        //设置注册中心
        referenceConfig.setRegistry(registry);
        //设置group组
        referenceConfig.setGroup(name);
        //设置服务提供接口，与服务提供方一致
        referenceConfig.setInterface(AiFlowAgentEnhanceRpcService.class);
        //获取从缓存中获取
        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        return (AiFlowAgentEnhanceRpcService) cache.get(referenceConfig);
    }

    @Override
    public AiOrderCreatorRpcService getAiOrderCreationRpcService(String name) {
        ReferenceConfig<AiOrderCreatorRpcService> referenceConfig = new ReferenceConfig();
        //设置注册中心
        referenceConfig.setRegistry(registry);
        //设置group组
        referenceConfig.setGroup(name);
        //设置服务提供接口，与服务提供方一致
        referenceConfig.setInterface(AiOrderCreatorRpcService.class);
        //获取从缓存中获取
        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        return (AiOrderCreatorRpcService) cache.get(referenceConfig);
    }
}
