/*
 * Exposes log cleanup through LogRpcService by forwarding clearLog to LogService; the class is
 * marked @RpcService and holds no state beyond that service.
 */
package com.selbelor.modules.log.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.log.api.LogRpcService;
import com.selbelor.modules.log.service.LogService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 系统日志的实现
 */
@RpcService
public class LogBeanServiceImpl implements LogRpcService {

    @Autowired
    private LogService logService;

    /**
     * 清除更旧的日志
     *
     * @param days 天
     */
    @Override
    public void clearLog(int days) {
        // days is passed on unchanged, with no check here for zero or negative values.
        logService.clearLog(days);
    }
}
