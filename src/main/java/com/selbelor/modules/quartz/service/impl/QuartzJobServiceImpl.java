/*
 * Keeps QuartzJob database records and the Quartz scheduler in step. saveAndScheduleJob,
 * editAndScheduleJob, resumeJob and deleteAndStopJob each change the scheduler first and then
 * write the record, so a scheduler error throws before the database is touched. Each job uses its
 * trimmed jobNameKey as both JobKey and TriggerKey in the default group, and its parameter string
 * rides along in the job data.
 */
package com.selbelor.modules.quartz.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.mapper.QuartzJobMapper;
import com.selbelor.modules.quartz.service.IQuartzJobService;

import java.util.List;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 定时任务在线管理
 */
@Service
public class QuartzJobServiceImpl extends ServiceImpl<QuartzJobMapper, QuartzJob> implements IQuartzJobService {

    private static final Logger log = LoggerFactory.getLogger(QuartzJobServiceImpl.class);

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

    /**
     * Removes matching records only; a scheduled job with that key stays in the scheduler. Returns
     * the count of deleted rows.
     */
    @Override
    public Integer deleteByJobNameKey(String jobNameKey) {
        return quartzJobMapper.delete(new LambdaQueryWrapper<QuartzJob>().eq(QuartzJob::getJobNameKey, jobNameKey));
    }

    @Override
    public boolean saveAndScheduleJob(QuartzJob quartzJob) {
        /* 1、保存定时任务到数据库
         * 2、添加到scheduler，并跟随scheduler启动而开启
         */
        if (CommonConstant.STATUS_NORMAL.equals(quartzJob.getStatus())) {
            // Only a STATUS_NORMAL record gets a trigger; any other status is saved unscheduled.
            // Class name, key and cron must be non-null here because they are trimmed.
            this.schedulerAdd(quartzJob.getJobClassName().trim(), quartzJob.getJobNameKey().trim(), quartzJob.getCronExpression().trim(), quartzJob.getParameter());
        }
        // The deleted flag is forced to DEL_FLAG_0 whatever the caller set.
        quartzJob.setDeleted(CommonConstant.DEL_FLAG_0);
        return this.save(quartzJob);
    }

    @Override
    public boolean resumeJob(QuartzJob quartzJob) {
        //更新定时任务
        this.schedulerDelete(quartzJob.getJobNameKey().trim());
        // Removing first lets the same key be added again without the duplicate-job error.
        this.schedulerAdd(quartzJob.getJobClassName().trim(), quartzJob.getJobNameKey().trim(), quartzJob.getCronExpression().trim(), quartzJob.getParameter());
        quartzJob.setStatus(CommonConstant.STATUS_NORMAL);
        return this.updateById(quartzJob);
    }

    @Override
    public boolean editAndScheduleJob(QuartzJob quartzJob) throws SchedulerException {
        if (CommonConstant.STATUS_NORMAL.equals(quartzJob.getStatus())) {
            //更新定时任务
            this.schedulerDelete(quartzJob.getJobNameKey().trim());
            this.schedulerAdd(quartzJob.getJobClassName().trim(), quartzJob.getJobNameKey().trim(), quartzJob.getCronExpression().trim(), quartzJob.getParameter());
        } else {
            // A non-normal status pauses the triggers but keeps the job registered; a later resume
            // deletes and re-adds it.
            scheduler.pauseJob(JobKey.jobKey(quartzJob.getJobNameKey().trim()));
        }
        return this.updateById(quartzJob);
    }

    @Override
    public boolean deleteAndStopJob(QuartzJob job) {
        // With a blank key only the record is removed.
        if(StrUtil.isNotBlank(job.getJobNameKey())){
            //删除任务调度
            this.schedulerDelete(job.getJobNameKey().trim());
        }
        //删除任务记录
        boolean ok = this.removeById(job.getId());
        return ok;
    }

    /**
     * 添加定时任务
     */
    private void schedulerAdd(String jobClassName, String jobNameKey, String cronExpression, String parameter) {
        // The scheduler is started on every add. The named class is instantiated once just to read
        // its runtime class, so it needs a no-argument constructor and must implement Job.
        // requestRecovery asks Quartz to re-run the job after a hard shutdown mid-run.
        try {
            // 启动调度器
            scheduler.start();

            //构建job信息
            JobDetail jobDetail = JobBuilder.newJob(getClass(jobClassName).getClass()).withIdentity(jobNameKey)
                    .usingJobData("parameter", parameter).requestRecovery().build();

            //表达式调度构建器(即任务执行的时间)
            CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(cronExpression);

            //按新的cronExpression表达式构建一个新的trigger
            CronTrigger trigger = TriggerBuilder.newTrigger().withIdentity(jobNameKey).withSchedule(scheduleBuilder).build();

            scheduler.scheduleJob(jobDetail, trigger);
        } catch (SchedulerException e) {
            // Quartz's duplicate-key error is matched by its message text; other scheduler errors
            // append Quartz's own message.
            if(e.getMessage().contains("because one already exists")){
                throw new ELSBootException(I18nUtil.translate("","创建定时任务失败，该单据号下已经存在相同类型的任务"));
            }
            throw new ELSBootException(I18nUtil.translate("i18n_alert_cIIKLSKm_597ac835","创建定时任务失败：") + e.getMessage());
        } catch (RuntimeException e) {
            // Runtime errors, such as an invalid cron expression or a class that is not a Job,
            // keep their own message.
            throw new ELSBootException(I18nUtil.translate("",e.getMessage()));
        } catch (Exception e) {
            // The checked errors left here come from Class.forName or newInstance, such as an
            // unknown class name.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SEYxurARWWWWWW_e4932a02","后台找不到该类名：") + jobClassName);
        }
    }

    /**
     * 删除定时任务
     */
    private void schedulerDelete(String jobNameKey) {
        // Pause, unschedule, then delete, all by jobNameKey; any error is logged and rethrown as a
        // generic delete failure.
        try {
            scheduler.pauseTrigger(TriggerKey.triggerKey(jobNameKey));
            scheduler.unscheduleJob(TriggerKey.triggerKey(jobNameKey));
            scheduler.deleteJob(JobKey.jobKey(jobNameKey));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QGIKLSKm_bef0287a","删除定时任务失败"));
        }
    }

    /**
     * 通过类名获取定时任务类对象
     */
    private static Job getClass(String classname) throws Exception {
        Class<?> clazz = Class.forName(classname);
        return (Job) clazz.newInstance();
    }
}
