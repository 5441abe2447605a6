/*
 * Looks up an InterfaceCustomExtendRpcService from the Spring context, using the given extendCode
 * as the bean name, so each extension code selects its own registered implementation.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.system.service.InterfaceExtendExecuteService;

import org.springframework.stereotype.Service;

@Service
public class InterfaceExtendExecuteBeanServiceImpl implements InterfaceExtendExecuteService {

    @Override
    public InterfaceCustomExtendRpcService getService(String extendCode) {
        return SpringContextUtils.getBean(extendCode,InterfaceCustomExtendRpcService.class);
    }
}
