package com.selbelor.modules.inquiry.rpc.service;

import com.selbelor.modules.job.api.dto.QuartzJobDTO;

import java.util.List;

/**
 * The scheduler as the sourcing modules use it: their timed jobs (open bid, quote end, price
 * evaluation) are created, changed, found by job key and removed through it.
 */
public interface InquriyInvokeJobRpcService {

    void createJob(QuartzJobDTO job);

    void updateJob(QuartzJobDTO job);

    void deleteJob(QuartzJobDTO job);

    /**
     * Returns the scheduler's jobs that are found by this job name key.
     */
    List<QuartzJobDTO> findJobList(String jobNameKey);
}
