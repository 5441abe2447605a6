/*
 * Dispatches a generic scheduled job. The "jobImplName" value in the JSON parameter selects an RPC
 * job implementation through JobExecuteService, and the whole parameter string is passed on to
 * that implementation's execute method.
 */
package com.selbelor.modules.quartz.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.rpc.service.JobExecuteService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BusinessJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(BusinessJob.class);

    @Override
    public void executeBusiness(String parameter) {
        log.info("执行定时任务 BusinessJob 参数："+parameter);
        JSONObject object = JSONObject.parseObject(parameter);
        JobExecuteService jobExecuteService = SpringContextUtils.getBean(JobExecuteService.class);
        JobRpcService jobDubboService = jobExecuteService.getJobRpcService(object.getString("jobImplName"));
        // The raw string is forwarded, not the parsed object, so the target receives every key,
        // including jobImplName.
        jobDubboService.execute(parameter);
        log.info("执行定时任务 BusinessJob 参数："+parameter + "完成！");
    }
}
