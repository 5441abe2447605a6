/*
 * Runs a scheduled job by handing its parameter string unchanged to the bean named
 * sealVisaFreeJob; this class adds no job logic of its own.
 */
package com.selbelor.modules.esign.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description 法大大免验证签章定时任务，委托给 sealVisaFreeJob 执行
 */
@Service("fadadaSealVisaFreeJobRpcServiceImpl")
public class FadadaSealVisaFreeJobRpcServiceImpl implements JobRpcService {

    @Resource(name = "sealVisaFreeJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String parameter) {
        jobRpcService.execute(parameter);
    }
}
