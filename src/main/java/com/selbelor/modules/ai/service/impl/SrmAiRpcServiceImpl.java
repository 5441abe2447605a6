package com.selbelor.modules.ai.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.service.SrmAiRpcService;

/**
 * AI模块查找服务实现：所有租户在同一个进程里，实现就是容器里该接口的Bean。
 */
@RpcService
public class SrmAiRpcServiceImpl implements SrmAiRpcService {

    /**
     * 第一个参数是Bean名称时（{@code SrmAiRpcUtil} 按名称查找）取该Bean，否则（租户）按接口取
     */
    @Override
    public <T> T getExecuteServiceImpl(String tenantId, Class<T> clazz) {
        // Tries the first argument as a bean name; if that finds nothing, the lookup falls back to
        // the bean of the interface type.
        T named = SrmRpcUtil.getExecuteServiceImpl(tenantId, clazz);
        return named != null ? named : SrmRpcUtil.getExecuteServiceImpl(clazz);
    }

    @Override
    public <T> T getExecuteServiceImpl(Class<T> clazz) {
        return SrmRpcUtil.getExecuteServiceImpl(clazz);
    }
}
