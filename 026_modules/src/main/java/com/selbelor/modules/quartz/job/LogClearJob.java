/*
 * Clears old job invocation logs. It reads a "days" retention value from the JSON parameter,
 * raises any value below 15 to 15, and passes the result to JobInvokeMessageRpcService.clearLog.
 */
package com.selbelor.modules.quartz.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.rpc.service.JobInvokeMessageRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 日志清理
 */
public class LogClearJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(LogClearJob.class);

    @Override
    public void executeBusiness(String parameter) {
        log.info("日志清理定时任务 LogClearJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        int days = 0;
        try {
            JSONObject paramObj = JSONObject.parseObject(parameter);
            // getIntValue returns 0 for a missing key, which the floor below turns into 15; for
            // example {"days":"60"} keeps 60 and {"days":"7"} becomes 15. A malformed parameter
            // throws before this line and lands in the catch.
            days = paramObj.getIntValue("days");
            if (days < 15) {
                days = 15;
            }
        } catch (Exception e) {
            // On a parse error the 15-day floor is used, so at least 15 days are still kept.
            days = 15;
            log.error("定时任务LogClearJob参数配置错误，格式必须是{\\\"days\\\":\\\"60\\\"}");
        }
        SpringContextUtils.getBean(JobInvokeMessageRpcService.class).clearLog(days);
        log.info(String.format("日志清理定时任务 LogClearJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }
}
