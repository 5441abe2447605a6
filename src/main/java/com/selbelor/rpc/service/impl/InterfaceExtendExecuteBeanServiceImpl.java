/*
 * Returns the custom interface extension for a business flag, using the flag itself as the bean
 * name, so each flag needs an InterfaceCustomExtendRpcService bean registered under that name.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.rpc.service.InterfaceExtendExecuteService;

import org.springframework.stereotype.Service;

@Service
public class InterfaceExtendExecuteBeanServiceImpl implements InterfaceExtendExecuteService {
    @Override
    public InterfaceCustomExtendRpcService getService(String businessFlag) {
        return SpringContextUtils.getBean(businessFlag, InterfaceCustomExtendRpcService.class);
    }
}
