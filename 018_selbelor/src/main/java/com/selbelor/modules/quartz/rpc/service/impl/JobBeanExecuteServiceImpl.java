/*
 * Looks up a named alert or job service by passing the name and the wanted interface to
 * SrmRpcUtil.getExecuteServiceImpl. BusinessJob calls getJobRpcService with the jobImplName taken
 * from its parameter.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.system.rpc.service.JobExecuteService;

@RpcService
public class JobBeanExecuteServiceImpl implements JobExecuteService {

    @Override
    public AlertRpcService getAlertRpcService(String name) {
        return SrmRpcUtil.getExecuteServiceImpl(name, AlertRpcService.class);
    }

    @Override
    public JobRpcService getJobRpcService(String name) {
        return SrmRpcUtil.getExecuteServiceImpl(name, JobRpcService.class);
    }
}
