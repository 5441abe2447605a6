package com.selbelor.modules.inquiry.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.inquiry.rpc.service.InquriyInvokeJobRpcService;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Hands the sourcing modules' jobs to the scheduler's service.
 */
@Service
public class InquriyInvokeJobBeanServiceImpl implements InquriyInvokeJobRpcService {

    /**
     * Every method looks the scheduler service up again through SrmRpcUtil instead of keeping a
     * field.
     */
    @Override
    public void createJob(QuartzJobDTO job) {
        SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(job);
    }

    @Override
    public void updateJob(QuartzJobDTO job) {
        SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).updateJob(job);
    }

    @Override
    public void deleteJob(QuartzJobDTO job) {
        SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteJob(job);
    }

    @Override
    public List<QuartzJobDTO> findJobList(String jobNameKey) {
        // The scheduler's list is returned as it comes, with no filtering or copying here.
        return SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobNameKey);
    }
}
