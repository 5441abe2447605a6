/*
 * Registers a JobRpcService that hands each job parameter JSON string unchanged to the bean named
 * topManJob.
 */
package com.selbelor.modules.industryinfo.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("topMainJobRpcServiceImpl")
public class TopMainJobRpcServiceImpl implements JobRpcService {

    /**
     * Resolved by name at startup; without a topManJob bean the context fails.
     */
    @Resource(name = "topManJob")
    private JobRpcService jobRpcService;
    @Override
    public void execute(String jobParamJson) {
        jobRpcService.execute(jobParamJson);
    }
}
