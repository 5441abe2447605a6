/*
 * Spring bean that runs the job at once by passing the given parameter straight to the
 * JobRpcService bean registered as refreshMaterialAuthPersonnelJob, adding no logic of its own.
 */
package com.selbelor.modules.material.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 立即执行定时任务 实现类
 */
@Service
public class RefreshMaterialAuthPersonnelJobImpl implements JobRpcService {

    @Resource(name = "refreshMaterialAuthPersonnelJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String parameter) {
        jobRpcService.execute(parameter);
    }

}
