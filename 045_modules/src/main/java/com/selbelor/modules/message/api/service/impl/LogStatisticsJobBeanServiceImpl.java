/*
 * Scheduled job that refreshes log statistics: execute logs a start timestamp together with the
 * job parameter, calls refreshLog on ElsLogStatisticsService, then logs a completion timestamp.
 */
package com.selbelor.modules.message.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.log.service.ElsLogStatisticsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service("logStatisticsJobBeanServiceImpl")
public class LogStatisticsJobBeanServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(LogStatisticsJobBeanServiceImpl.class);

    /**
     * When Spring async support is enabled, this runs on an executor thread, so the caller returns
     * before the refresh finishes and does not see its exceptions.
     */
    @Async
    @Override
    public void execute(String parameter) {
        log.info("日志统计定时任务 LogStatisticsJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // The statistics service is fetched from the application context on each run rather than
        // injected as a field.
        ElsLogStatisticsService logStatisticsService = (ElsLogStatisticsService) SpringContextUtils.getBean(ElsLogStatisticsService.class);
        logStatisticsService.refreshLog();
        log.info(String.format("日志统计定时任务 LogStatisticsJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }
}
