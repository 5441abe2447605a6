/*
 * Registered as a job bean that runs nothing itself: execute hands its argument string to the bean
 * named certificatedInfoJob.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("certificatedInfoJobRpcServiceImpl")
public class CertificatedInfoJobRpcServiceImpl implements JobRpcService {

    @Resource(name = "certificatedInfoJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String obj) {
        jobRpcService.execute(obj);
    }
}
