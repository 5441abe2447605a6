/*
 * Clears interface logs for a time window; startTime, endTime, interfaceCode and tenantAccount are
 * read from the JSON parameter and passed as strings to InterfaceLogRpcService.
 */
package com.selbelor.modules.quartz.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.message.api.service.InterfaceLogRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 具体的日志清理方法Job，定时执行具体的日志清理方法
 */
public class LogClearByDateTimeJob extends BaseJob {
    private static final Logger log = LoggerFactory.getLogger(LogClearByDateTimeJob.class);

    @Override
    public void executeBusiness(String parameter) {
        log.info("日志清理定时任务 LogClearByDateTimeJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // Unlike LogClearJob there is no blank check; parseObject on null text gives null, the
        // getString below then throws, and BaseJob reports a failed run.
        JSONObject jsonObj = JSONObject.parseObject(parameter);

        log.info("日志清理定时任务 LogClearByDateTimeJob 时间:" + jsonObj.getString("startTime") + " 到 " + jsonObj.getString("endTime"));

        String interfaceCode = jsonObj.getString("interfaceCode");
        String tenantAccount = jsonObj.getString("tenantAccount");
        // The times stay unparsed strings, so their format is whatever the log service accepts.
        String startTime = jsonObj.getString("startTime");
        String endTime = jsonObj.getString("endTime");

        SpringContextUtils.getBean(InterfaceLogRpcService.class).LogClearByDateTimeJob(startTime, endTime, interfaceCode, tenantAccount);

        log.info(String.format("日志清理定时任务 LogClearByDateTimeJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }
}
