/*
 * Clears stored MQ records on a schedule. It reads a retention in days from the JSON parameter,
 * raises it to at least 15, and passes it to clearRecord on the MqRecordService bean.
 */
package com.selbelor.modules.quartz.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.mq.service.MqRecordService;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description MQ记录清理Job
 */
@Slf4j
public class RecordClearJob extends BaseJob {

	/**
	 * 具体业务执行
	 */
	@Override
	public void executeBusiness(String parameter) {
		log.info("MQ记录清理定时任务 RecordClearJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);

		// On a parse failure days keeps the 15-day minimum when clearRecord is called.
		int days = 15;
		try {
			JSONObject paramObj = JSONObject.parseObject(parameter);
			// For a missing key fastjson's getIntValue gives 0, which the floor turns into 15. For
			// example {"days":"60"} gives 60 and {"days":5} gives 15.
			days = paramObj.getIntValue("days");
			//最少保留15天
			if (days < 15) {
				days = 15;
			}
		} catch (Exception e) {
			log.error("定时任务 RecordClearJob 参数配置错误，格式必须是{\\\"days\\\":\\\"60\\\"}");
		}

		//调用接口清理MQ记录
		MqRecordService mqRecordService = SpringContextUtils.getBean(MqRecordService.class);
		mqRecordService.clearRecord(days);

		log.info(String.format("MQ记录清理定时任务 RecordClearJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
	}
}
