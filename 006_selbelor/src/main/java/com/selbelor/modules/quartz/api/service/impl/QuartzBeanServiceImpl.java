/*
 * Exposes Quartz job management as an RPC service: each write copies a QuartzJobDTO's matching
 * properties into a new QuartzJob and passes it to IQuartzJobService to save and schedule, edit,
 * or delete it, while lookups copy entities back into DTOs.
 */
package com.selbelor.modules.quartz.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.service.IQuartzJobService;

import javax.annotation.Resource;

import java.util.List;

import org.quartz.SchedulerException;
import org.springframework.beans.BeanUtils;

@RpcService
public class QuartzBeanServiceImpl implements QuartzRpcService {

    @Resource
    private IQuartzJobService quartzJobService;

    @Override
    public void createJob(QuartzJobDTO jobDTO) {
        QuartzJob quartzJob = new QuartzJob();
        // BeanUtils copies only properties whose names and types match, so any other entity fields
        // keep their defaults.
        BeanUtils.copyProperties(jobDTO, quartzJob);
        //设置用户创建方式为 集成
        quartzJob.setJobType("systemCreate");
        quartzJobService.saveAndScheduleJob(quartzJob);
    }

    @Override
    public void updateJob(QuartzJobDTO jobDTO) {
        QuartzJob quartzJob = new QuartzJob();
        BeanUtils.copyProperties(jobDTO, quartzJob);
        try {
            quartzJobService.editAndScheduleJob(quartzJob);
        } catch (SchedulerException e) {
            // Wraps the checked SchedulerException in ELSBootException because the interface
            // method declares no throws clause; only the message is kept, not the cause.
            throw new ELSBootException("edit job failed:" + e.getMessage());
        }
    }

    @Override
    public void deleteJob(QuartzJobDTO jobDTO) {
        QuartzJob quartzJob = new QuartzJob();
        BeanUtils.copyProperties(jobDTO, quartzJob);
        quartzJobService.deleteAndStopJob(quartzJob);
    }

    @Override
    public List<QuartzJobDTO> findJobList(String jobKey) {
        List<QuartzJob> jobList = quartzJobService.findByJobNameKey(jobKey);
        return SysUtil.copyProperties(jobList, QuartzJobDTO.class);
    }

    @Override
    public Integer deleteByJobNameKey(String jobNameKey) {
        // Passes the service's Integer result straight back to the caller.
        return quartzJobService.deleteByJobNameKey(jobNameKey);
    }
}
