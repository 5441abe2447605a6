/*
 * Registers a JobRpcService that hands each job parameter JSON string unchanged to the bean named
 * topManMsgSmsJob.
 */
package com.selbelor.modules.industryinfo.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("topManMsgSmsJobRpcServiceImpl")
public class TopManMsgSmsJobRpcServiceImpl implements JobRpcService {

    /**
     * Resolved by name at startup; without a topManMsgSmsJob bean the context fails.
     */
    @Resource(name = "topManMsgSmsJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String jobParamJson) {
        jobRpcService.execute(jobParamJson);
    }
}
