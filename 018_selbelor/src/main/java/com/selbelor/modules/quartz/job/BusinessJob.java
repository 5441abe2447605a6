/*
 * Runs a scheduled job by parsing its JSON parameter, reading the jobImplName field, and passing
 * the whole parameter to the JobRpcService that the JobExecuteService bean returns for that name.
 */
package com.selbelor.modules.quartz.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.rpc.service.JobExecuteService;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class BusinessJob extends BaseJob {


    @Override
    public void executeBusiness(String param) {
        log.info("执行定时任务 BusinessJob 参数：" + param);
        JSONObject object = JSONObject.parseObject(param);

        JobExecuteService jobExecuteService = SpringContextUtils.getBean(JobExecuteService.class);
        JobRpcService jobDubboService = jobExecuteService.getJobRpcService(object.getString("jobImplName"));
        // The target gets the original param string unchanged, jobImplName included.
        jobDubboService.execute(param);

        log.info("执行定时任务 BusinessJob 参数：" + param + "完成！");
    }
}
