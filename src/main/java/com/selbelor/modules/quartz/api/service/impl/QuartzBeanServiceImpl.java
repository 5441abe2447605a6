/*
 * Exposes job management to other modules. Each write call copies the incoming DTO's matching
 * properties onto a fresh QuartzJob entity and passes it to the job service's save, edit or delete
 * method. Reads run the other way, copying the found entities into DTOs. Only the edit path turns
 * a checked scheduler failure into an unchecked exception.
 */
package com.selbelor.modules.quartz.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.service.IQuartzJobService;

import java.util.List;

import javax.annotation.Resource;

import org.quartz.SchedulerException;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/** 
 * @Description: 定时任务外部接口
 */
@Service
public class QuartzBeanServiceImpl implements QuartzRpcService {

    @Resource
    private IQuartzJobService quartzJobService;

    @Override
    public void createJob(QuartzJobDTO jobDTO) {
        QuartzJob quartzJob = new QuartzJob();
        // Spring's BeanUtils copies only properties whose names and types match, so any entity
        // field without a counterpart on the DTO keeps its default value.
        BeanUtils.copyProperties(jobDTO,quartzJob);
        this.quartzJobService.saveAndScheduleJob(quartzJob);
    }

    @Override
    public void updateJob(QuartzJobDTO jobDTO) {
        QuartzJob quartzJob = new QuartzJob();
        BeanUtils.copyProperties(jobDTO,quartzJob);
        try {
            this.quartzJobService.editAndScheduleJob(quartzJob);
        } catch (SchedulerException e) {
            // Wrapping the checked SchedulerException keeps it off the remote interface's
            // signature, but only its message text survives, not the original cause.
            throw new ELSBootException("edit job failed:" + e.getMessage());
        }
    }

    @Override
    public void deleteJob(QuartzJobDTO jobDTO) {
        QuartzJob quartzJob = new QuartzJob();
        BeanUtils.copyProperties(jobDTO,quartzJob);
        this.quartzJobService.deleteAndStopJob(quartzJob);
    }

    @Override
    public List<QuartzJobDTO> findJobList(String  jobKey) {
        List<QuartzJob> jobList = this.quartzJobService.findByJobNameKey(jobKey);
        // Each found entity is converted to a QuartzJobDTO, so callers never receive the entity
        // type itself.
        return SysUtil.copyProperties(jobList,QuartzJobDTO.class);
    }

    @Override
    public Integer deleteByJobNameKey(String  jobNameKey) {
        return this.quartzJobService.deleteByJobNameKey(jobNameKey);
    }

}
