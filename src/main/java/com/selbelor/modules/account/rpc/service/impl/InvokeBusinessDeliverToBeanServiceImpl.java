/*
 * Resolves a BusinessDeliverToRpcService implementation on each call and returns it to the caller
 * uninvoked.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.common.api.service.BusinessDeliverToRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.system.rpc.service.InvokeBusinessDeliverToRpcService;

@RpcService
public class InvokeBusinessDeliverToBeanServiceImpl implements InvokeBusinessDeliverToRpcService {

    @Override
    public BusinessDeliverToRpcService getRpcService(String beanName) {
        // The bean name and the interface are both passed, so the caller picks which
        // implementation comes back.
        return (BusinessDeliverToRpcService)SrmRpcUtil
                .getExecuteServiceImpl(beanName, BusinessDeliverToRpcService.class);
    }
}
