/*
 * Forwards each scheduled-job operation (create, update, delete and list by class name) to
 * QuartzRpcService. Every method resolves that service through SrmRpcUtil at call time. No state
 * is kept, and the job DTO or class name passes through as given.
 */
package com.selbelor.modules.performance.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.performance.rpc.service.PurchasePerformanceJobRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description: 绩效定时任务实现类
 */
@Service
public class PurchasePerformanceJobDubboServiceImpl implements PurchasePerformanceJobRpcService {
    @Override
    public void createJob(QuartzJobDTO jobDTO) {
        SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(jobDTO);
    }

    @Override
    public void updateJob(QuartzJobDTO jobDTO) {
        SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).updateJob(jobDTO);
    }

    @Override
    public void deleteJob(QuartzJobDTO jobDTO) {
        SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteJob(jobDTO);
    }

    @Override
    public List<QuartzJobDTO> findJobList(String className) {
        // The remote list is returned as is, so an empty or null result reaches the caller
        // unchanged.
        return SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(className);
    }
}
