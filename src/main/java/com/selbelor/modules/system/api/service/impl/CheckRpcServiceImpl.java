/*
 * Exposes the existence check as an RPC service that passes its four arguments unchanged to the
 * CheckService bean and returns that bean's string result.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.service.CheckRpcService;
import com.selbelor.modules.system.service.CheckService;

@RpcService
public class CheckRpcServiceImpl implements CheckRpcService {
    @Override
    public String checkExist(String dataId, String tableName, String fieldName, String fieldValue) {
        // The bean is looked up in the Spring context on every call instead of being held in a
        // field.
        CheckService checkService = SpringContextUtils.getBean(CheckService.class);
        return checkService.checkExist(dataId, tableName, fieldName, fieldValue);
    }
}
