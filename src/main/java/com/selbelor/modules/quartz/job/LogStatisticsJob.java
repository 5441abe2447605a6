/*
 * Quartz job that refreshes log statistics by delegating to ElsLogStatisticsService, with an
 * optional month taken from the job parameter.
 */
package com.selbelor.modules.quartz.job;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.log.service.ElsLogStatisticsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志统计定时任务
 */
public class LogStatisticsJob extends BaseJob {
    private static final Logger log = LoggerFactory.getLogger(LogStatisticsJob.class);

    @Override
    public void executeBusiness(String parameter) {
        log.info("日志统计定时任务 LogStatisticsJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);

        String logMonth = "";
        // A null or blank parameter leaves logMonth empty; otherwise it is parsed as a JSON
        // object, and logMonth is null if that field is absent. A parse error fails the run
        // through BaseJob.
        if(CharSequenceUtil.isNotBlank(parameter)) {
            JSONObject paramObj = JSONObject.parseObject(parameter);
            logMonth = paramObj.getString("logMonth");
        }

        ElsLogStatisticsService logStatisticsService = SpringContextUtils.getBean(ElsLogStatisticsService.class);
        // refreshLog decides what an empty or null month means.
        logStatisticsService.refreshLog(logMonth);

        log.info(String.format("日志统计定时任务 LogStatisticsJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }
}
