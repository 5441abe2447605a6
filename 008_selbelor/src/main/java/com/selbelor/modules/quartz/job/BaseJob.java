/*
 * Base for Quartz jobs: execute times the subclass's executeBusiness and saves one Log entry
 * through LogService for success or failure, rethrowing failures as JobExecutionException so that
 * Quartz sees them.
 */
package com.selbelor.modules.quartz.job;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.entity.Log;
import com.selbelor.modules.system.service.LogService;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseJob implements Job {
	private static final Logger log = LoggerFactory.getLogger(BaseJob.class);
	
    @Override
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
    	String jobClassName = jobExecutionContext.getJobDetail().getKey().getName();
    	// Keeps the text after the last dot, e.g. key name "a.b.SampleJob" gives "SampleJob"; with
    	// no dot, lastIndexOf is -1 and the whole name is kept.
    	String name = jobClassName.substring(jobClassName.lastIndexOf(".") + 1);
    	LogService logService = SpringContextUtils.getBean(LogService.class);
    	Log objLog = new Log();
    	objLog.setUsername("系统定时任务");
    	objLog.setLogType(3);
    	objLog.setOperateType(7);
    	try {
        	long startTime = System.currentTimeMillis();
            // Receives whatever setParameter stored on this instance, or null if it was never set.
            executeBusiness(parameter);
            long endTime = System.currentTimeMillis();
            // Cost time is recorded only on success; the failure entry leaves it unset.
            objLog.setCostTime(endTime - startTime);
            objLog.setLogContent(name + "执行定时任务成功");
            logService.save(objLog);
		} catch (Exception e) {
			log.error("BaseJob run failed:", e);
			objLog.setResponseParam(e.getMessage());
            objLog.setLogContent(name + "执行定时任务失败");
            logService.save(objLog);
            throw new JobExecutionException(e.getCause());
		}
    }
    
    public abstract void executeBusiness(String parameter); 
    
    private String parameter;

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
}
