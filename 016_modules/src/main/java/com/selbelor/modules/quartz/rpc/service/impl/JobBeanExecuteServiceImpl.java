/*
 * Looks up a Spring bean by bean name and required type, as AlertRpcService or JobRpcService;
 * BusinessJob calls getJobRpcService with the jobImplName read from its JSON parameter.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.rpc.service.JobExecuteService;

import org.springframework.stereotype.Service;

/**
 * 按名称获取任务执行服务
 *
 */
@Service
public class JobBeanExecuteServiceImpl implements JobExecuteService {
    @Override
    public AlertRpcService getAlertRpcService(String jobImplName) {
        return SpringContextUtils.getBean(jobImplName, AlertRpcService.class);
    }

    @Override
    public JobRpcService getJobRpcService(String jobImplName) {
        return SpringContextUtils.getBean(jobImplName, JobRpcService.class);
    }
}
