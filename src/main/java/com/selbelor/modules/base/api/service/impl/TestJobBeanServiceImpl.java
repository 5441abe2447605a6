/*
 * Test job whose execute only prints its parameter. With Spring async support enabled, the Async
 * annotation runs it off the caller's thread.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;

import org.springframework.scheduling.annotation.Async;

@RpcService
public class TestJobBeanServiceImpl implements JobRpcService {

    @Override
    @Async
    public void execute(String parameter) {
        System.out.println(parameter);
    }
}
