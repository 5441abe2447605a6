/*
 * Runs the log statistics refresh as a job entry point: execute logs a start line, calls
 * ElsLogStatisticsService.refreshLog, then logs a finish line, each ending with the job parameter.
 */
package com.selbelor.modules.message.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.log.service.ElsLogStatisticsService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.scheduling.annotation.Async;

@RpcService("logStatisticsJobBeanServiceImpl")
@Slf4j
public class LogStatisticsJobBeanServiceImpl implements JobRpcService {

	@Override
	@Async
	public void execute(String parameter) {
		log.info("日志统计定时任务 LogStatisticsJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
		// The service is looked up in the Spring context on every run instead of being injected.
		ElsLogStatisticsService logStatisticsService = SpringContextUtils.getBean(ElsLogStatisticsService.class);
		logStatisticsService.refreshLog();
		log.info(String.format("日志统计定时任务 LogStatisticsJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
	}

}
