package com.selbelor.rpc.service;

import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

/**
 * 接口调用扩展的查找：按接口配置里的扩展Bean名称找到扩展实现。
 */
public interface InterfaceExtendExecuteService {

    /**
     * 获取接口调用扩展
     *
     * @param businessFlag 扩展Bean名称
     * @return 扩展实现
     */
    InterfaceCustomExtendRpcService getService(String businessFlag);
}
