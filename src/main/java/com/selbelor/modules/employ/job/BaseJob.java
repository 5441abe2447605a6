/*
 * Runs a subclass's business step as a Quartz job and reports every run, successful or not, as a
 * JSON log message sent through MqUtil. execute puts a fresh trace id in TraceIdHolder, times
 * executeBusiness with the stored parameter, and builds a success or failure text. The finally
 * block sends the record and clears the trace id on both paths. The parameter field is only set
 * through setParameter, so it is null unless that is called before execute.
 */
package com.selbelor.modules.employ.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.trace.TraceIdUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseJob implements Job {

    private static final Logger log = LoggerFactory.getLogger(BaseJob.class);

    private String parameter;

    @Override
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
        // 设置jobTraceId
        String jobTraceId = TraceIdUtil.generateJobTraceId();
        TraceIdHolder.set(jobTraceId);

        // 执行任务
        String strjobClass = jobExecutionContext.getJobDetail().getKey().getName();
        // The business id is the text after the last dot of the job key name, so "a.b.SomeJob"
        // gives "SomeJob"; a name without a dot is kept whole because lastIndexOf returns -1.
        String name = strjobClass.substring(strjobClass.lastIndexOf(".") + 1);
        StringBuilder builder = new StringBuilder("系统定时任务：");
        try {
            long startTime = System.currentTimeMillis();
            executeBusiness(parameter);
            long endTime = System.currentTimeMillis();
            builder.append(name).append(" 执行定时任务成功! 耗时：").append(endTime - startTime);
        } catch (Exception e) {
            log.error("BaseJob run failed:", e);
            builder.append(name).append(" 执行定时任务失败！原因：" + getErrorInfoFromException(e));
            // Only the message reaches Quartz; the full stack trace goes into logContent instead.
            // The finally block still runs before this exception leaves the method.
            throw new JobExecutionException(e.getMessage());
        } finally {
            JSONObject object = new JSONObject();
            object.put("elsAccount", SysUtil.getPurchaseAccount());
            object.put("logContent", builder.toString());
            object.put("logType", 3);
            object.put("operateType", 7);
            object.put("businessId", name);
            object.put("requestParam", parameter);
            // 发送定时器日志
            MqUtil.sendLogMsg(object.toJSONString());
            // 移除jobTraceId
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

    public abstract void executeBusiness(String parameter);

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

}
