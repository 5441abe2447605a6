/*
 * Contract for managing Quartz job records used by inspection plans: create, update and delete
 * jobs, and list them by job class name.
 */
package com.selbelor.modules.siteInspection.rpc;

import com.selbelor.modules.job.api.dto.QuartzJobDTO;

import java.util.List;

public interface InspectionPlanInvokeJobRpcService {
    void createJob(QuartzJobDTO JobDto);

    void updateJob(QuartzJobDTO JobDto);

    void deleteJob(QuartzJobDTO JobDto);

    List<QuartzJobDTO> findJobList(String jobClassName);
}
