/*
 * Scheduled job that logs its start time, has ElsLogStatisticsService refresh the log statistics,
 * and then logs its finish time.
 */
package com.selbelor.modules.system.job;

import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.quartz.job.BaseJob;
import com.selbelor.modules.log.service.ElsLogStatisticsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogStatisticsJob extends BaseJob {
	private static final Logger log = LoggerFactory.getLogger(LogStatisticsJob.class);
	
	@Override
	public void executeBusiness(String parameter) {
		// The parameter is only appended to the log lines; refreshLog takes no input.
		log.info("日志统计定时任务 LogStatisticsJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
		// The service is fetched from the Spring context on every run, because the class has no
		// injected fields.
		ElsLogStatisticsService logStatisticsService = SpringContextUtils.getBean(ElsLogStatisticsService.class);
		logStatisticsService.refreshLog();
		log.info(String.format("日志统计定时任务 LogStatisticsJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
	}
}
