/*
 * Looks up alert and job service beans by name in the Spring context on every call, so the caller
 * chooses the implementation at run time. The given name must match a bean that implements the
 * requested interface.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.rpc.service.JobExecuteService;

import org.springframework.stereotype.Service;

/** 
 * @Description: 定时任务分布式接口远程调用
 */
@Service
public class JobBeanExecuteServiceImpl implements JobExecuteService {

    @Override
    public AlertRpcService getAlertRpcService(String name) {
        return SpringContextUtils.getBean(name, AlertRpcService.class);
    }

    @Override
    public JobRpcService getJobRpcService(String name) {
        return SpringContextUtils.getBean(name, JobRpcService.class);
    }

}
