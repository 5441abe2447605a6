/*
 * Registers a JobRpcService that hands each job parameter JSON string unchanged to the bean named
 * topManDmMsgJob.
 */
package com.selbelor.modules.industryinfo.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("topManMsgDmRpcServiceImpl")
public class TopManMsgDmRpcServiceImpl implements JobRpcService {

    /**
     * Resolved by name at startup; without a topManDmMsgJob bean the context fails.
     */
    @Resource(name = "topManDmMsgJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String jobParamJson) {
        jobRpcService.execute(jobParamJson);
    }
}
