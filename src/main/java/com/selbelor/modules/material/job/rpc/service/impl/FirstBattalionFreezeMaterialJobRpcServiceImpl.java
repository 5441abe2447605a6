/*
 * Job entry bean that runs the freeze job by forwarding its parameter to the bean named
 * freezeMaterialHeadJob.
 */
package com.selbelor.modules.material.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 商品冻结定时任务service实现类
 */
@Service("firstBattalionFreezeMaterialJobRpcServiceImpl")
public class FirstBattalionFreezeMaterialJobRpcServiceImpl implements JobRpcService {

    @Resource(name = "freezeMaterialHeadJob")
    private JobRpcService jobRpcService;

    /**
     * 执行job
     *
     * @param parameter 任务参数
     */
    @Override
    public void execute(String parameter) {
        // Any exception from the target propagates to the caller unchanged.
        jobRpcService.execute(parameter);
    }
}
