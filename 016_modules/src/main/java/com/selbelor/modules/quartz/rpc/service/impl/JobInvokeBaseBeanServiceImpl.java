/*
 * Lets scheduled jobs get the next business code for a business type by forwarding the type and
 * parameter object to BaseRpcService.getNextCode and returning its result unchanged.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.system.rpc.service.JobInvokeBaseRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 定时任务调用的基础编码服务
 *
 */
@Service
public class JobInvokeBaseBeanServiceImpl implements JobInvokeBaseRpcService {

    @Resource
    private BaseRpcService baseRpcService;

    @Override
    public String getNextCode(String busType, Object paramObj) {
       return baseRpcService.getNextCode(busType,paramObj);
    }

}
