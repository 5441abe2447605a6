/*
 * Wraps every scheduled run: execute times the subclass's executeBusiness call, builds a success
 * or failure line from the job key's short name, and sends that line through MqUtil.sendLogMsg
 * whatever the outcome. The parameter field, filled through its setter, is the only input handed
 * to executeBusiness.
 */
package com.selbelor.modules.quartz.job;

import com.selbelor.common.util.MqUtil;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象Job类
 * 定时任务Job类需要继承该类，然后实现executeBusiness()方法
 * 
 */
public abstract class BaseJob implements Job {

    private static final Logger log = LoggerFactory.getLogger(BaseJob.class);

    /**
     * 封装一个参数，子类可以获取到
     */
    private String parameter;

    @Override
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {

        String fullName = jobExecutionContext.getJobDetail().getKey().getName();
        // Keeps the text after the last dot, so key "a.b.Foo" gives "Foo"; a key with no dot gives
        // -1 + 1 = 0 and stays whole.
        String name = fullName.substring(fullName.lastIndexOf(".") + 1);
        StringBuilder content = new StringBuilder("系统定时任务：");
        try {
            // 执行业务方法
            long t0 = System.currentTimeMillis();
            executeBusiness(parameter);
            long t1 = System.currentTimeMillis();
            content.append(name).append(" 执行定时任务成功!").append(" 耗时：").append(t1 - t0);
        } catch (Exception e) {
            log.error("BaseJob run failed:", e);
            content.append(name).append(" 执行定时任务失败!");
            //执行异常不重复执行
            throw new JobExecutionException(e.getMessage());
        } finally {
            // Runs on success and on failure, before the JobExecutionException leaves the method.
            MqUtil.sendLogMsg("100000", content.toString(), 3, 7);
        }
    }

    /**
     * 子类实现该方法，做自己的定时任务小功能
     * 
     * @param param 参数
     */
    public abstract void executeBusiness(String param);

    public String getParameter() {
        return parameter;
    }

    /**
     * schedulerAdd stores the job's parameter under the job data key "parameter", the same name as
     * this property.
     */
    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
