/*
 * Exposes a JobRpcService bean whose execute call passes its parameter, unchanged, to the job bean
 * named srmSynPurchaseOrgJob.
 */
package com.selbelor.modules.org.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "synPurchaseOrgJobRpcServiceImpl")
public class SynPurchaseOrgJobRpcServiceImpl implements JobRpcService {

    @Resource(name = "srmSynPurchaseOrgJob")
    private JobRpcService jobRpcService;


    @Override
    public void execute(String parameter) {
        jobRpcService.execute(parameter);
    }
}
