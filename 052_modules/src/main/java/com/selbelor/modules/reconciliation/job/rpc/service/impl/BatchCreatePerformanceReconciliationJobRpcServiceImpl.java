/*
 * Exposes a scheduled job under its own bean name and hands each run to the JobRpcService bean
 * named batchCreatePerformanceReconciliationJob, passing the parameter string through unchanged.
 */
package com.selbelor.modules.reconciliation.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 履约对账 - 定时任务服务
 */
@Service("batchCreatePerformanceReconciliationJobRpcServiceImpl")
public class BatchCreatePerformanceReconciliationJobRpcServiceImpl implements JobRpcService {

	@Resource(name = "batchCreatePerformanceReconciliationJob")
	private JobRpcService jobRpcService;

	@Override
	public void execute(String parameter) {
        jobRpcService.execute(parameter);
	}

}
