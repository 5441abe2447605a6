package com.selbelor.modules.performance.rpc.service;

import com.selbelor.modules.job.api.dto.QuartzJobDTO;

import java.util.List;

/**
 * @description: 绩效定时任务rpc接口
 */
public interface PurchasePerformanceJobRpcService {

    /**
     * 创建定时任务
     *
     * @param quartzJobRpc
     */
    void createJob(QuartzJobDTO quartzJobRpc);

    /**
     * 更新定时任务
     *
     * @param quartzJobRpc
     */
    void updateJob(QuartzJobDTO quartzJobRpc);

    /**
     * 删除定时任务
     *
     * @param quartzJobRpc
     */
    void deleteJob(QuartzJobDTO quartzJobRpc);

    /**
     * 查询定时任务
     *
     * @param className
     */
    List<QuartzJobDTO> findJobList(String className);
}
