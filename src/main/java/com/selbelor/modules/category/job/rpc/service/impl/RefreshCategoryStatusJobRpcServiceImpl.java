/*
 * Registers a job entry point under its own bean name and forwards each call, with the parameter
 * unchanged, to the JobRpcService bean named "refreshCategoryStatusJob".
 */
package com.selbelor.modules.category.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 定时任务-刷新采购品类里面的状态
 */
@Service("refreshCategoryStatusJobRpcServiceImpl")
public class RefreshCategoryStatusJobRpcServiceImpl implements JobRpcService {

    @Resource(name = "refreshCategoryStatusJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String parameter) {
        jobRpcService.execute(parameter);
    }
}
