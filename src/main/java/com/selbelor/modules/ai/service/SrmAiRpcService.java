package com.selbelor.modules.ai.service;

/**
 * Resolves a service implementation by type, optionally scoped to a tenant.
 */
public interface SrmAiRpcService {

    /**
     * 获取加载对应的实现类
     *
     * @param clazz
     * @return
     * @param <T>
     */
    <T> T getExecuteServiceImpl(String tenantId, Class<T> clazz);

    /**
     * 获取加载对应的实现类
     *
     * @param clazz
     * @return
     * @param <T>
     */
    <T> T getExecuteServiceImpl(Class<T> clazz);
}
