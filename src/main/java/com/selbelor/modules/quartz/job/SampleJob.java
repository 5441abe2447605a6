/*
 * Minimal BaseJob subclass whose business step logs a fixed message with the current timestamp and
 * ignores the parameter.
 */
package com.selbelor.modules.quartz.job;

import com.selbelor.common.util.DateUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SampleJob extends BaseJob {
	private static final Logger log = LoggerFactory.getLogger(SampleJob.class);
    @Override
    public void executeBusiness(String parameter) {
    	log.info(String.format(" els 普通定时任务 SampleJob !  时间:" + DateUtils.getTimestamp()));
    }
}
