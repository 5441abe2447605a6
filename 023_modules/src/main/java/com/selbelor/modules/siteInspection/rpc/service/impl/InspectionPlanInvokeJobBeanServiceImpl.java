/*
 * Passes Quartz job create, update, delete and lookup requests to QuartzRpcService with their
 * arguments unchanged and adds no logic of its own.
 */
package com.selbelor.modules.siteInspection.rpc.service.impl;

import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.siteInspection.rpc.InspectionPlanInvokeJobRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class InspectionPlanInvokeJobBeanServiceImpl implements InspectionPlanInvokeJobRpcService {

    @Resource
    @Lazy
    private QuartzRpcService quartzRpcService;

    @Override
    public void createJob(QuartzJobDTO jobDTO) {
        quartzRpcService.createJob(jobDTO);
    }

    @Override
    public void updateJob(QuartzJobDTO jobDTO) {
        quartzRpcService.updateJob(jobDTO);
    }

    @Override
    public void deleteJob(QuartzJobDTO jobDTO) {
        quartzRpcService.deleteJob(jobDTO);
    }

    @Override
    public List<QuartzJobDTO> findJobList(String jobKey) {
        return quartzRpcService.findJobList(jobKey);
    }
}
