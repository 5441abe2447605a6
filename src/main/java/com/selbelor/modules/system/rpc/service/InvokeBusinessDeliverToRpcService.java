package com.selbelor.modules.system.rpc.service;

import com.selbelor.common.api.service.BusinessDeliverToRpcService;

/**
 * 按Bean名称取业务转交服务
 */
public interface InvokeBusinessDeliverToRpcService {

    /**
     * @param beanName 业务转交服务的Bean名称
     * @return 该服务，不存在时为 null
     */
    BusinessDeliverToRpcService getRpcService(String beanName);
}
