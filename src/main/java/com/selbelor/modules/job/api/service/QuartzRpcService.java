package com.selbelor.modules.job.api.service;

import com.selbelor.modules.job.api.dto.QuartzJobDTO;

import java.util.List;

/**
 * Remote contract for managing scheduled jobs. Callers pass a QuartzJobDTO for create, update and
 * delete, and look up or delete jobs by job name.
 */
public interface QuartzRpcService {

    /**
     * 创建定时任务
     * @param jobDto
     */
    void createJob(QuartzJobDTO jobDto);

    /**
     * 修改定时任务
     * @param jobDTO
     */
    void updateJob(QuartzJobDTO jobDTO);

    /**
     * 删除定时任务
     * @param jobDTO
     */
    void deleteJob(QuartzJobDTO jobDTO);

    /**
     * 根据任务名查询任务列表
     * @param jobName
     * @return
     */
    List<QuartzJobDTO> findJobList(String jobName);

    /**
     * 根据任务名删除任务
     * @param jobName
     * @return
     */
    Integer deleteByJobNameKey(String jobName);
}
