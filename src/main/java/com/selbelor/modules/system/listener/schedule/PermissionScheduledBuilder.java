package com.selbelor.modules.system.listener.schedule;

import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.stereotype.Component;

/**
 * 把容器中所有 {@link DynamicScheduleJob} 注册为定时任务。
 * 每个任务的 cron 取 els.config.schedule.{beanName}.cron，未配置时用 els.config.schedule.permission.cron（默认每10分钟）；
 * 每次计算下次执行时间时重新读取配置。
 */
@Slf4j
@Component("permissionScheduledBuilder")
public class PermissionScheduledBuilder implements SchedulingConfigurer {

    private static final String CRON_KEY = "els.config.schedule.%s.cron";

    @Value("${els.config.schedule.permission.cron:0 0/10 * * * ?}")
    private String defaultCron;

    @Autowired
    private Environment environment;

    /**
     * When no job beans exist, the field keeps the empty list and no task is registered.
     */
    @Autowired(required = false)
    private List<DynamicScheduleJob> jobs = Collections.emptyList();

    @Override
    public void configureTasks(ScheduledTaskRegistrar taskRegistrar) {
        for (DynamicScheduleJob job : jobs) {
            // This logs the cron read at registration; later property changes are not reflected
            // here.
            log.info(":::注册定时任务:{}, cron:{}", job.beanName(), cronOf(job));
            // The trigger reads the cron again each time it computes the next run, so a changed
            // property applies from the next scheduling. An invalid cron throws at that point.
            // Exceptions from exec are caught and logged with the bean name.
            taskRegistrar.addTriggerTask(() -> {
                try {
                    job.exec();
                } catch (Exception e) {
                    log.error(":::定时任务{}执行异常:{}", job.beanName(), e.getMessage(), e);
                }
            }, triggerContext -> new CronTrigger(cronOf(job)).nextExecutionTime(triggerContext));
        }
    }

    private String cronOf(DynamicScheduleJob job) {
        // The job's own key wins; the shared default is used only when that property is absent.
        return environment.getProperty(String.format(CRON_KEY, job.beanName()), defaultCron);
    }
}
