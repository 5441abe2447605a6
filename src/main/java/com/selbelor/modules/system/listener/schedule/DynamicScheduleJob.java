package com.selbelor.modules.system.listener.schedule;

/**
 * 由 {@link PermissionScheduledBuilder} 按 cron 定时执行的任务
 */
public interface DynamicScheduleJob {

    /**
     * 执行任务
     */
    void exec();

    /**
     * 任务的Bean名称，也用于读取该任务的cron配置：els.config.schedule.{beanName}.cron
     */
    String beanName();
}
