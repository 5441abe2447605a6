/*
 * Gives scheduled jobs code generation by delegating to the injected base remote service. The code
 * type and business object are forwarded as given, and the generated string is returned unchanged.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.system.rpc.service.JobInvokeBaseRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/** 
 * @Description: 定时任务基础模块远程调用
 */
@Service
public class JobInvokeBaseBeanServiceImpl implements JobInvokeBaseRpcService {

    @Resource
    private BaseRpcService baseRpcService;

    @Override
    public String getNextCode(String codeType, Object businessObj) {
        return baseRpcService.getNextCode(codeType, businessObj);
    }

}
