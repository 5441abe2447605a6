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

        // If parsing fails, the job returns without calling clearLog, so the 15-day floor below
        // always applies.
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
            return;
        }

        //调用接口清理日志
        JobInvokeMessageRpcService jobInvokeMessageRpcService = SpringContextUtils.getBean(JobInvokeMessageRpcService.class);
        // Only reached when the parameter was parsed and the 15-day floor applied.
        jobInvokeMessageRpcService.clearLog(days);

        log.info(String.format("日志清理定时任务 LogClearJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }
}
