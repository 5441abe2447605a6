/*
 * Exposes a scheduled job under its own bean name and hands each run to the JobRpcService bean
 * named batchCreateReconciliationJob, passing the parameter string through unchanged.
 */
package com.selbelor.modules.reconciliation.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 对账管理 - 定时任务服务
 */
@Service("batchCreateReconciliationJobRpcServiceImpl")
public class BatchCreateReconciliationJobRpcServiceImpl implements JobRpcService {

	@Resource(name = "batchCreateReconciliationJob")
	private JobRpcService jobRpcService;

	@Override
	public void execute(String parameter) {
        jobRpcService.execute(parameter);
	}

}
