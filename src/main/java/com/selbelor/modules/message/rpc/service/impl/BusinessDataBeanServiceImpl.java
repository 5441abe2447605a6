/*
 * Resolves the MsgBusinessDataRpcService implementation registered under a given bean key through
 * SrmRpcUtil and returns it to the caller.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.message.rpc.service.BusinessDataRpcService;

@RpcService
public class BusinessDataBeanServiceImpl implements BusinessDataRpcService {

    @Override
    public MsgBusinessDataRpcService getRpcService(String execBeanKey) {
        // Nothing is cached here, so each call looks the implementation up again for its key.
        MsgBusinessDataRpcService result =
                SrmRpcUtil.getExecuteServiceImpl(execBeanKey, MsgBusinessDataRpcService.class);
        return result;
    }
}
