/*
 * Publishes the job bean rebateProcessJob under the name rebateProcessJobRpcServiceImpl and passes
 * the job's parameter string through to it unchanged.
 */
package com.selbelor.modules.rebate.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("rebateProcessJobRpcServiceImpl")
public class RebateProcessJobRpcServiceImpl implements JobRpcService {

    @Resource(name = "rebateProcessJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String parameterObject) {
        jobRpcService.execute(parameterObject);
    }
}
