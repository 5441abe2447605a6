/*
 * Keeps scheduled job records in the database in step with a Quartz scheduler. The save, edit,
 * resume and delete methods change the scheduler first, when they change it at all, and write the
 * record afterwards. A scheduler failure therefore throws before the row is written. Each job is
 * registered under its trimmed name key, the job class is loaded by name, and the record's
 * parameter string is passed along in the job data.
 */
package com.selbelor.modules.quartz.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.mapper.QuartzJobMapper;
import com.selbelor.modules.quartz.service.IQuartzJobService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *<p>
 *  定时任务在线管理服务实现类
 *</p>
 */
@Service
@Slf4j
public class QuartzJobServiceImpl extends ServiceImpl<QuartzJobMapper, QuartzJob> implements IQuartzJobService {

    @Autowired
    private QuartzJobMapper quartzJobMapper;
    @Autowired
    private Scheduler scheduler;
    

    @Override
    public List<QuartzJob> findByJobClassName(String jobClassName) {
        return quartzJobMapper.findByJobClassName(jobClassName);
    }

    @Override
    public List<QuartzJob> findByJobNameKey(String jobNameKey) {
        return quartzJobMapper.findByJobNameKey(jobNameKey);
    }

    @Override
    public boolean saveAndScheduleJob(QuartzJob quartzJob) {
       
        // Only jobs with normal status are registered now; other statuses are stored without a
        // schedule. If registration throws, save is never reached.
        if(CommonConstant.STATUS_NORMAL.equals(quartzJob.getStatus())) {
        	schedulerAdd(quartzJob.getJobClassName().trim(),quartzJob.getJobNameKey().trim(),quartzJob.getCronExpression().trim(),quartzJob.getParameter());
        }
        // The record is stored with the not-deleted flag, whatever the caller set.
        quartzJob.setDeleted(CommonConstant.DEL_FLAG_0);
        return save(quartzJob);
    }

    @Override
    public boolean resumeJob(QuartzJob quartzJob){
        // Deleting first clears any job and trigger under this key, so the add that follows does
        // not hit the already-exists error. The add runs whatever status the record had, and the
        // status is then forced to normal.
        schedulerDelete(quartzJob.getJobNameKey().trim());
        schedulerAdd(quartzJob.getJobClassName().trim(),quartzJob.getJobNameKey().trim(),quartzJob.getCronExpression().trim(),quartzJob.getParameter());
        quartzJob.setStatus(CommonConstant.STATUS_NORMAL);
        return updateById(quartzJob);
    }

    @Override
    public Integer deleteByJobNameKey(String jobNameKey) {
        return quartzJobMapper.deleteByJobNameKey(jobNameKey);
    }

    @Override
    public boolean editAndScheduleJob(QuartzJob quartzJob) throws SchedulerException {
        // A normal job is replaced with its possibly changed class, cron and parameter. Any other
        // status only pauses the job, and a pause failure propagates as SchedulerException.
        if(CommonConstant.STATUS_NORMAL.equals(quartzJob.getStatus())) {
        	schedulerDelete(quartzJob.getJobNameKey().trim());
        	schedulerAdd(quartzJob.getJobClassName().trim(),quartzJob.getJobNameKey().trim(),quartzJob.getCronExpression().trim(),quartzJob.getParameter());
        }else {
            scheduler.pauseJob(JobKey.jobKey(quartzJob.getJobNameKey().trim()));
        }
        return updateById(quartzJob);
    }

    @Override
    public boolean deleteAndStopJob(QuartzJob job) {
        // A blank key skips the scheduler, so a record that was never scheduled can still be
        // removed by id.
        if (StrUtil.isNotBlank(job.getJobNameKey())) {
            schedulerDelete(job.getJobNameKey().trim());
        }
        boolean ok = removeById(job.getId());
        return ok;
    }

    /**
     * 添加定时器任务
     */
    private void schedulerAdd(String jobClassName, String jobNameKey, String cronExpression, String parameter) {
        try {
            //构建job信息
            JobDetail jobDetail = JobBuilder.newJob(getClass(jobClassName).getClass()).withIdentity(jobNameKey)
                    .usingJobData("parameter", parameter).requestRecovery().build();

            //按新的cronExpression表达式构建一个新的trigger
            CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(cronExpression);

            // The trigger reuses the job's key, so one name key maps to one job and one trigger.
            CronTrigger trigger = (CronTrigger) TriggerBuilder.newTrigger().withIdentity(jobNameKey)
                    .withSchedule(scheduleBuilder).build();

            // 交由Scheduler安排触发
            scheduler.scheduleJob(jobDetail, trigger);
        } catch (SchedulerException e) {
            log.error("schedulerAdd_failed:", e);
            // A duplicate key gets its own message; other scheduler errors append the scheduler's
            // message.
            if (e.getMessage().contains("because one already exists")) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_cIIKLSKmWrtFyIIOMKdeAcjLS_640a769e", "创建定时任务失败，该单据号下已经存在相同类型的任务"));
            }
            throw new ELSBootException(I18nUtil.translate("i18n_alert_cIIKLSKm_597ac835", "创建定时任务失败：") + e.getMessage());
        } catch (RuntimeException e) {
            // Runtime errors, such as a class that does not implement Job, pass their own message
            // as the text with an empty key.
            log.error("schedulerAdd_failed:", e);
            throw new ELSBootException(I18nUtil.translate("", e.getMessage()));
        } catch (Exception e) {
            // The checked exceptions left here come from loading or instantiating the class by
            // name, such as ClassNotFoundException, hence the class-name message.
            log.error("schedulerAdd_failed:", e);
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SEYxurARWWWWWW_e4932a02", "后台找不到该类名：") + jobClassName);
        }
    }

    private void schedulerDelete(String jobNameKey) {
        try {
            scheduler.deleteJob(JobKey.jobKey(jobNameKey));
        } catch (Exception e) {
            log.error("schedulerDelete_failed:", e);
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QGIKLSKm_bef0287a", "删除定时任务失败"));
        }
    }

    /**
     * 通过反射获取job实例对象
     */
    private static Job getClass(String classname) throws Exception {
        Class<?> clazz = Class.forName(classname);
        // This needs an accessible no-argument constructor; the object is only used for its class.
        return (Job) clazz.newInstance();
    }


}
