/*
 * Registers a JobRpcService that hands each job parameter JSON string unchanged to the bean named
 * storeJob.
 */
package com.selbelor.modules.industryinfo.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("storeJobRpcServiceImpl")
public class StoreJobRpcServiceImpl implements JobRpcService {

    /**
     * Resolved by name at startup; without a storeJob bean the context fails.
     */
    @Resource(name = "storeJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String jobParamJson) {
        jobRpcService.execute(jobParamJson);
    }
}
