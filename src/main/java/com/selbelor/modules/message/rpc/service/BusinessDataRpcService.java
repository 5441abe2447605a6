package com.selbelor.modules.message.rpc.service;

import com.selbelor.common.api.service.MsgBusinessDataRpcService;

/**
 * 消息传输的业务数据RPC(服务提供者)接口
 */
public interface BusinessDataRpcService {
    /**
     * 获取消息执行的业务数据类的实现
     * 返回当前的RPC服务实现类
     */
    MsgBusinessDataRpcService getRpcService(String execBeanKey);
}
