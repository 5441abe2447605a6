/*
 * Forwards code-number requests to BaseRpcService, which is looked up through SrmRpcUtil on each
 * call. The code type and business object are passed as given, and the generated code is returned.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.system.rpc.service.JobInvokeBaseRpcService;

@RpcService
public class JobInvokeBaseBeanServiceImpl implements JobInvokeBaseRpcService {
    @Override
    public String getNextCode(String codeType, Object businessObj) {
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        return baseRpcService.getNextCode(codeType, businessObj);
    }
}
