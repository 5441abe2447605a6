package com.selbelor.modules.quartz.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.service.IQuartzJobService;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * 启动时把状态正常、调度器中还没有的定时任务（如初始化数据中的系统任务）交给调度器
 */
@Component
public class QuartzJobStartupRunner implements ApplicationRunner {

    private static final Logger log = LoggerFactory.getLogger(QuartzJobStartupRunner.class);

    @Autowired
    private IQuartzJobService quartzJobService;

    @Autowired
    private Scheduler scheduler;

    @Override
    public void run(ApplicationArguments args) throws Exception {
        // Only jobs whose status equals CommonConstant.STATUS_NORMAL are considered; others are
        // not resumed by this runner.
        for (QuartzJob job : quartzJobService.list(new QueryWrapper<QuartzJob>().eq("status", CommonConstant.STATUS_NORMAL))) {
            // Skips jobs the scheduler already holds so they are not added twice; jobNameKey must
            // be non-null, as this check is outside the try.
            if (scheduler.checkExists(JobKey.jobKey(job.getJobNameKey().trim()))) {
                continue;
            }
            // A failing job is logged and the remaining jobs are still started; only
            // RuntimeException is caught.
            try {
                quartzJobService.resumeJob(job);
            } catch (RuntimeException e) {
                log.error("定时任务 {} 启动失败", job.getJobNameKey(), e);
            }
        }
    }
}
