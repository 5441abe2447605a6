/*
 * Resolves a MsgBusinessDataRpcService implementation at runtime from the bean name the caller
 * supplies, through SpringContextUtils, with the interface type passed along with the name.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.message.rpc.service.BusinessDataRpcService;

import org.springframework.stereotype.Service;

@Service
public class BusinessDataBeanServiceImpl implements BusinessDataRpcService {

    @Override
    public MsgBusinessDataRpcService getRpcService(String beanName) {
        return  SpringContextUtils.getBean(beanName, MsgBusinessDataRpcService.class);
    }
}
