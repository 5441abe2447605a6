/*
 * Base for Quartz jobs that runs a subclass's business step and records one log entry per run.
 * execute takes the job key's name, looks up a matching scheduled-job record to link the log to,
 * times executeBusiness with the stored parameter, and saves the log as success or failure. A
 * failure is rethrown to Quartz as a JobExecutionException.
 */
package com.selbelor.modules.quartz.job;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.service.IQuartzJobService;
import com.selbelor.modules.system.entity.Log;
import com.selbelor.modules.system.service.LogService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseJob implements Job{
	
	private final static Logger log = LoggerFactory.getLogger(BaseJob.class);

	/**
	 * Passed unchanged to executeBusiness; it stays null unless setParameter is called before
	 * execute.
	 */
	private String parameter;

	@Override
	public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
	    
		String jobClassName = jobExecutionContext.getJobDetail().getKey().getName();
		// Keeps the text after the last dot, so com.a.AlertJob gives AlertJob; a key with no dot
		// gives lastIndexOf -1, and the whole key is kept.
		String name = jobClassName.substring(jobClassName.lastIndexOf(".") + 1);
		// 注册日志
		LogService logService = (LogService) SpringContextUtils.getBean(LogService.class);
		Log objLog = new Log();

		List<QuartzJob> list = ((IQuartzJobService) SpringContextUtils.getBean(IQuartzJobService.class)).findByJobNameKey(jobClassName);
        if (CollectionUtils.isNotEmpty(list)) {
        	// Only the first record is used when several share the key.
        	objLog.setBusinessId(list.get(0).getId());
        } else {
        	objLog.setBusinessId("cannotfind");
        }
		
		objLog.setOperateName("系统定时任务");
		objLog.setUsername("系统定时任务");
		objLog.setLogType(3);
		objLog.setOperateType(7);
		try {
			long startTime = System.currentTimeMillis();
			executeBusiness(parameter);
			long endTime = System.currentTimeMillis();
			// Cost time is set only on success; a failed run leaves it unset.
			objLog.setCostTime(endTime - startTime);
			objLog.setLogContent(name + "执行定时任务成功");
			logService.save(objLog);
		} catch (Exception e) {
			log.error("BaseJob run failed:", e);
			objLog.setResponseParam(e.getMessage());
			objLog.setLogContent(name + "执行定时任务失败");
			logService.save(objLog);
			// Only the message goes into the JobExecutionException, so the full stack trace
			// appears only in the error log above.
			throw new JobExecutionException(e.getMessage());
		}
	}

	public abstract void executeBusiness(String parameter);

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
	
}
