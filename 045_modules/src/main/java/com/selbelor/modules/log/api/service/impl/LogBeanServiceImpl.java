/*
 * Exposes log clearing through LogRpcService by passing the day count unchanged to the injected
 * LogService's clearLog; no check or conversion of the value happens here.
 */
package com.selbelor.modules.log.api.service.impl;

import com.selbelor.modules.log.api.LogRpcService;
import com.selbelor.modules.log.service.LogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LogBeanServiceImpl implements LogRpcService {

    @Autowired
    private LogService logService;

    @Override
    public void clearLog(int days) {
        logService.clearLog(days);
    }
}
