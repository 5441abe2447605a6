package com.selbelor.modules.quartz.utils;

import java.util.Date;

import org.quartz.CronExpression;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.TriggerBuilder;

public class ElsCronExpressionUtil {

    /**
     * 获取 Cron 表达式的下次时间
     *
     * @param cron Cron 表达式
     * @return 下次时间
     */
    public static Date getNextTime(String cron) {
        // 检查 cron 是否有效，获取 CronTrigger 对象
        CronTrigger cronTrigger = getCronTrigger(cron);
        // An invalid or null expression yields null instead of throwing, so callers must
        // null-check.
        if (cronTrigger == null) {
            return null;
        }

        // 获取触发器的开始时间
        Date startTime = cronTrigger.getStartTime();
        // 返回下次触发时间
        return cronTrigger.getFireTimeAfter(startTime);
    }

    /**
     * 获取 Cron 表达式的下次的下次时间
     *
     * @param cron Cron 表达式
     * @return 下次的下次时间
     */
    public static Date getThirdTime(String cron) {
        // 获取 CronTrigger 对象
        CronTrigger cronTrigger = getCronTrigger(cron);
        
        // Returns before computing the next time, so an invalid expression yields null here too.
        if (cronTrigger == null) {
            return null;
        }

        // 获取下次时间
        Date nextTime = getNextTime(cron);
        // 返回下次时间之后的触发时间
        return cronTrigger.getFireTimeAfter(nextTime);
    }

    /**
     * 根据 Cron 表达式创建 CronTrigger 对象
     *
     * @param cron Cron 表达式
     * @return CronTrigger 对象，如果 cron 无效则返回 null
     */
    private static CronTrigger getCronTrigger(String cron) {
        // 检查 cron 是否有效
        if (cron == null || !CronExpression.isValidExpression(cron)) {
            // Invalid or null input returns null rather than throwing, which lets the public
            // methods return null.
            return null;
        }

        // 创建 CronTrigger 对象
        return (CronTrigger) TriggerBuilder.newTrigger().withIdentity("Caclulate Date").withSchedule(CronScheduleBuilder.cronSchedule(cron)).build();
    }
}
