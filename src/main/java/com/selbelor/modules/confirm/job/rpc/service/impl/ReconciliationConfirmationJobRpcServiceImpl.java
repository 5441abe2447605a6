/*
 * Hands the execute call of the scheduled reconciliation confirmation job, with its parameter
 * string unchanged, to the bean named reconciliationConfirmationJob.
 */
package com.selbelor.modules.confirm.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 对账确认发起定时任务
 */
@Service(value = "reconciliationConfirmationJobRpcServiceImpl")
public class ReconciliationConfirmationJobRpcServiceImpl implements JobRpcService {

    /**
     * Chosen by name because this class is itself a JobRpcService.
     */
    @Resource(name = "reconciliationConfirmationJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String parameter) {
        jobRpcService.execute(parameter);
    }

}
