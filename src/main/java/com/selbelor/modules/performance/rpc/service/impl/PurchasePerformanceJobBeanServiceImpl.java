/*
 * Forwards job create, update, delete and list requests from the performance module to the shared
 * Quartz RPC service, with no checks or changes of its own. Each call hands its argument straight
 * through, so any validation comes from the Quartz side.
 */
package com.selbelor.modules.performance.rpc.service.impl;

import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.performance.rpc.service.PurchasePerformanceJobRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 定时任务
 */
@Service
public class PurchasePerformanceJobBeanServiceImpl implements PurchasePerformanceJobRpcService {

    @Lazy
    @Resource
    private QuartzRpcService quartzRpcService;

    @Override
    public void createJob(QuartzJobDTO quartzJobDTO) {
        quartzRpcService.createJob(quartzJobDTO);
    }

    @Override
    public void updateJob(QuartzJobDTO quartzJob){
        quartzRpcService.updateJob(quartzJob);
    }

    @Override
    public void deleteJob(QuartzJobDTO quartzJob) {
        quartzRpcService.deleteJob(quartzJob);
    }

    @Override
    public List<QuartzJobDTO> findJobList(String clzName) {
        // Returns whatever list the Quartz service yields for the class name, with no copy and no
        // null handling here.
        List<QuartzJobDTO> listQuartzJob = quartzRpcService.findJobList(clzName);
        return listQuartzJob;
    }
}
