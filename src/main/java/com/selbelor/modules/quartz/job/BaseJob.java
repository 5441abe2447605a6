/*
 * Template for the Quartz jobs here. execute assigns a job trace id, runs the subclass's
 * executeBusiness with the parameter string, and always sends one MQ log message. That message
 * reports success with elapsed milliseconds, or failure with the stack trace. Its tenant comes
 * from "elsAccount" or "tenantId" in the JSON parameter, and otherwise from the purchase account.
 * The trace id is removed last in the finally block, after the log message is sent.
 */
package com.selbelor.modules.quartz.job;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.trace.TraceIdUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseJob implements Job {

    private static final Logger log = LoggerFactory.getLogger(BaseJob.class);

    /**
     * execute reads only this field, set through setParameter; it never reads the
     * JobExecutionContext data map itself.
     */
    private String parameter;

    @Override
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
        //定时任务的traceId生成
        String jobTraceId = TraceIdUtil.generateJobTraceId();
        TraceIdHolder.set(jobTraceId);
       //执行任务
        //获取定时任务实现类是哪个
        String strjobClass = jobExecutionContext.getJobDetail().getKey().getName();
        // Keeps the text after the last dot of the job key name, so "a.b.LogClearJob" becomes
        // "LogClearJob". A name with no dot is kept whole, since lastIndexOf returns -1 and
        // substring starts at 0.
        String name = strjobClass.substring(strjobClass.lastIndexOf(".") + 1);
        StringBuilder builder = new StringBuilder("系统定时任务：");
        try {
            //处理自己业务的
            long startTime = System.currentTimeMillis();
            this.executeBusiness(parameter);
            long endTime = System.currentTimeMillis();
            builder.append(name).append(" 执行定时任务成功! 耗时：").append(endTime - startTime);
        } catch (Exception e) {
            log.error("BaseJob run failed:", e);
            builder.append(name).append(" 执行定时任务失败！原因："+getErrorInfoFromException(e));
            // Only the message is rethrown, with no cause attached, so the full stack trace
            // appears only in the log line and the MQ message.
            throw new JobExecutionException(e.getMessage());
        } finally {
            String elsAccount = SysUtil.getPurchaseAccount();
            try {
                // A null or unparsable parameter ends in the empty catch and leaves the purchase
                // account as the tenant. When both keys are present, elsAccount takes precedence
                // over tenantId.
                JSONObject paramObj = JSONObject.parseObject(parameter);
                if(paramObj.containsKey("elsAccount")){
                    elsAccount = paramObj.getString("elsAccount");
                }else if(paramObj.containsKey("tenantId")) {
                    elsAccount = paramObj.getString("tenantId");
                }
            }catch (Exception e) {

            }
            JSONObject object = new JSONObject();
            object.put("elsAccount", elsAccount);
            object.put("logContent", builder.toString());
            object.put("logType", 3);
            object.put("operateType", 7);
            object.put("businessId", name);
            object.put("requestParam", parameter);
            object.put("createTime", DateUtil.formatDateTime(new Date()));
            MqUtil.sendLogMsg(object.toJSONString());
            TraceIdHolder.remove();
        }
    }
    private String getErrorInfoFromException(Exception e) {
        StringWriter sw = new StringWriter();
        try (PrintWriter pw = new PrintWriter(sw)) {
            e.printStackTrace(pw);
        }
        return sw.toString();
    }
    //子类实现具体业务逻辑
    public abstract void executeBusiness(String parameter);


    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
