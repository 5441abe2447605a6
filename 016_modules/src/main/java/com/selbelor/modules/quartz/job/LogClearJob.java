/*
 * Clears interface logs on a schedule; the JSON parameter gives the retention days and optional
 * filters, which go unchanged to InterfaceLogRpcService.clearLog.
 */
package com.selbelor.modules.quartz.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.message.api.service.InterfaceLogRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 具体的日志清理方法Job，定时执行具体的日志清理方法
 */
public class LogClearJob extends BaseJob{
    private static final Logger log = LoggerFactory.getLogger(LogClearJob.class);

        @Override
        public void executeBusiness(String parameter){
            log.info("日志清理定时任务 LogClearJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
            // A blank parameter throws here, and BaseJob reports that as a failed run.
            if(StrUtil.isBlank(parameter)) {
                throw new ELSBootException("参数格式必须是{\"days\":\"60\"}Json格式！");
            }
            JSONObject jsonObj = JSONObject.parseObject(parameter);
            // getIntValue turns the text "60" into 60 and gives 0 when days is absent; the three
            // string fields come back null when missing and are passed on as null.
            int days = jsonObj.getIntValue("days");
            String interfaceCode = jsonObj.getString("interfaceCode");
            String tenantAccount = jsonObj.getString("tenantAccount");
            String excludeAccount = jsonObj.getString("excludeAccount");
            SpringContextUtils.getBean(InterfaceLogRpcService.class).clearLog(days,interfaceCode,tenantAccount,excludeAccount);

            log.info(String.format("日志清理定时任务 LogClearJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
        }
}
