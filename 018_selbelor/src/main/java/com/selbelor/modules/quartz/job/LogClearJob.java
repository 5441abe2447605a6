package com.selbelor.modules.quartz.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.rpc.service.JobInvokeMessageRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 日志清理Job
 */
@Slf4j
public class LogClearJob extends BaseJob {

    @Override
    public void executeBusiness(String parameter) {
        log.info("日志清理定时任务 LogClearJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);

        // If parsing fails, days stays 0 and clearLog still runs with 0, skipping the 15-day floor
        // below.
        int days = 0;
        try {
            JSONObject paramObj = JSONObject.parseObject(parameter);
            // A missing "days" key yields 0 and numeric strings such as "60" are accepted, so both
            // end at 15 or more.
            days = paramObj.getIntValue("days");
            //最少保留15天
            if (days < 15) {
                days = 15;
            }
        } catch (Exception e) {
            log.error("定时任务LogClearJob参数配置错误，格式必须是{\\\"days\\\":\\\"60\\\"}");
        }

        //调用接口清理日志
        JobInvokeMessageRpcService jobInvokeMessageRpcService = SpringContextUtils.getBean(JobInvokeMessageRpcService.class);
        // Runs even after a parameter error; the log call before it does not stop execution.
        jobInvokeMessageRpcService.clearLog(days);

        log.info(String.format("日志清理定时任务 LogClearJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }
}
