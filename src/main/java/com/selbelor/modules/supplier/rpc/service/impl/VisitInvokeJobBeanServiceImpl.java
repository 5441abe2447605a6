package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.supplier.rpc.service.VisitInvokeJobRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Each method hands its argument to the Quartz job service as it is. Nothing is checked or changed
 * here.
 */
@Service
public class VisitInvokeJobBeanServiceImpl implements VisitInvokeJobRpcService {

    @Lazy
    @Resource
    private QuartzRpcService quartzRpcService;

    @Override
    public void createJob(QuartzJobDTO quartzJobDTO) {
        quartzRpcService.createJob(quartzJobDTO);
    }

    @Override
    public void updateJob(QuartzJobDTO quartzJob) {
        quartzRpcService.updateJob(quartzJob);
    }

    @Override
    public void deleteJob(QuartzJobDTO quartzJob) {
        quartzRpcService.deleteJob(quartzJob);
    }

    @Override
    public List<QuartzJobDTO> findJobList(String jobNameKey) {
        return quartzRpcService.findJobList(jobNameKey);
    }
}
