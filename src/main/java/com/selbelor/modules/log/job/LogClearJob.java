/*
 * Every night at 03:00 this job deletes log records older than a retention period. It first tries
 * a lock taken through RedissonUtil under LOCK_KEY, and an instance that cannot get the lock
 * returns without purging. The retention in days is read from els.config.logSaveDays and passed to
 * LogService.clearLog.
 */
package com.selbelor.modules.log.job;

import com.selbelor.common.util.RedissonUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.log.service.LogService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class LogClearJob {
	
	private  static final String LOCK_KEY = "sys:log:clear";

	@Autowired
	private LogService logService;
	
	@Scheduled(cron = "0 0 3 * * ?")
	public void execute() {
		boolean lock = RedissonUtil.tryRlock(LOCK_KEY, 5);
		if (!lock) {
			//获取不到锁，说明该服务已经在处理
			return;
		}
		try {
			Environment environment = SpringContextUtils.getBean(Environment.class);
			// A missing property gives 180, and the parse below also falls back to 180 for a
			// non-numeric value such as "6m".
			String saveDays = environment.getProperty("els.config.logSaveDays","180");
			int days = 0;
			try {
				days = Integer.parseInt(saveDays);
			}catch (Exception e) {
				days = 180;
			}
			// Failures are logged and not rethrown, so the scheduler keeps running the job on
			// later nights.
			logService.clearLog(days);
		} catch (Exception e) {
			log.error("LogClearJob_execute_failed:", e);
		}finally {
			// The unlock is in finally, so the lock is released even when reading the config or
			// the purge throws.
			RedissonUtil.unRlock(LOCK_KEY);
		}
	}
}
