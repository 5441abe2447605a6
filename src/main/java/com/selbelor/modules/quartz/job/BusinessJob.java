/*
 * Sends a scheduled run to a business service picked at run time: the JSON parameter names a bean
 * through jobImplName, and that JobRpcService receives the full parameter text.
 */
package com.selbelor.modules.quartz.job;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.rpc.service.JobExecuteService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 业务方法Job，定时执行具体的业务方法
 * 
 */
public class BusinessJob extends BaseJob {
	private static final Logger log = LoggerFactory.getLogger(BusinessJob.class);

	@Override
	public void executeBusiness(String param) {
		log.info("执行定时任务 BusinessJob 参数：" + param);

		// The parsed object is only used to read jobImplName; execute still gets the raw string,
		// not this parsed copy.
		JSONObject jsonObj = JSONObject.parseObject(param, Feature.OrderedField);
		JobRpcService jobDubboService = SpringContextUtils.getBean(
				JobExecuteService.class).getJobRpcService(jsonObj.getString("jobImplName"));
		jobDubboService.execute(param);
		log.info("执行定时任务 BusinessJob 参数：" + param + "完成！");
	}
	
}
