package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.job.api.dto.QuartzJobDTO;

import java.util.List;

/**
 * Scheduled jobs of the supplier visits (the visit-end job of each visit).
 */
public interface VisitInvokeJobRpcService {

    void createJob(QuartzJobDTO quartzJobDTO);

    void updateJob(QuartzJobDTO quartzJob);

    void deleteJob(QuartzJobDTO quartzJob);

    /**
     * Jobs are looked up by a name key rather than by a job id.
     */
    List<QuartzJobDTO> findJobList(String jobNameKey);
}
