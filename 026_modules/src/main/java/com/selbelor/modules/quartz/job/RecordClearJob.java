/*
 * Clears old MQ records through InvokeBaseRpcService.clearRecord, using a "days" value from the
 * JSON parameter with a 15-day floor. Unlike the log-clearing job, a parameter that fails to parse
 * stops the run instead of falling back to the floor.
 */
package com.selbelor.modules.quartz.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: MQ记录清理
 */
public class RecordClearJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(RecordClearJob.class);

    @Override
    public void executeBusiness(String parameter) {
        log.info("MQ记录清理定时任务 RecordClearJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        int days = 0;
        try {
            JSONObject paramObj = JSONObject.parseObject(parameter);
            // A missing key gives 0, which the check below raises to 15; {"days":"60"} keeps 60.
            days = paramObj.getIntValue("days");
            // 防止误删除15天内记录
            if (days < 15) {
                days = 15;
            }
        } catch (Exception e) {
            // On a parse error the job stops without clearing any records.
            log.error("定时任务 RecordClearJob 参数配置错误，格式必须是{\\\"days\\\":\\\"60\\\"}");
            return;
        }
        SpringContextUtils.getBean(InvokeBaseRpcService.class).clearRecord(days);
        log.info(String.format("MQ记录清理定时任务 RecordClearJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }
}
