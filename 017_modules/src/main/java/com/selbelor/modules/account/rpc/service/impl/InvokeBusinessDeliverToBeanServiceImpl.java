/*
 * Looks up a BusinessDeliverToRpcService by bean name in the Spring context on every call, so the
 * caller chooses the implementation per call through beanName.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.common.api.service.BusinessDeliverToRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.rpc.service.InvokeBusinessDeliverToRpcService;

import org.springframework.stereotype.Service;

@Service
public class InvokeBusinessDeliverToBeanServiceImpl implements InvokeBusinessDeliverToRpcService {

    @Override
    public BusinessDeliverToRpcService getRpcService(String beanName) {
        return SpringContextUtils.getBean(beanName, BusinessDeliverToRpcService.class);
    }
}
