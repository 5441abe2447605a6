/*
 * Implements the inspection-plan job contract by forwarding each call unchanged to the
 * QuartzRpcService resolved through SrmRpcUtil. Every method resolves that service itself at call
 * time, and the class keeps no fields or state.
 */
package com.selbelor.modules.siteInspection.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.siteInspection.rpc.InspectionPlanInvokeJobRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InspectionPlanInvokeJobDubboServiceImpl implements InspectionPlanInvokeJobRpcService {

    @Override
    public void createJob(QuartzJobDTO JobDto) {
    	// The DTO is handed over as received, with no checks or defaults added here.
    	SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(JobDto);
    }

    @Override
    public void updateJob(QuartzJobDTO JobDto) {
    	SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).updateJob(JobDto);
    }

    @Override
    public void deleteJob(QuartzJobDTO JobDto) {
    	SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteJob(JobDto);
    }

    @Override
    public List<QuartzJobDTO> findJobList(String jobClassName) {
        // The remote list is returned directly, so its null or empty behaviour is whatever the
        // Quartz service gives.
        return SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobClassName);
    }

}
