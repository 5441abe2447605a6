/*
 * Passes each job execution, with its parameter unchanged, to the JobRpcService bean named
 * apiCountJob, and exposes it under its own bean name.
 */
package com.selbelor.modules.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("apiCountJobRpcServiceImpl")
public class ApiCountJobRpcServiceImpl implements JobRpcService {


    @Resource(name = "apiCountJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String parameter) {
        jobRpcService.execute(parameter);
    }
}
