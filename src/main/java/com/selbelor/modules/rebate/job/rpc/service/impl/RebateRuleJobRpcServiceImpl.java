/*
 * Publishes the job bean rebateRuleJob under the name rebateRuleJobRpcServiceImpl and passes the
 * job's parameter string through to it unchanged.
 */
package com.selbelor.modules.rebate.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("rebateRuleJobRpcServiceImpl")
public class RebateRuleJobRpcServiceImpl implements JobRpcService {

    @Resource(name = "rebateRuleJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String parameterObject) {
        jobRpcService.execute(parameterObject);
    }
}
