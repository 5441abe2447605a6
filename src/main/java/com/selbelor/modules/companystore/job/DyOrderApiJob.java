/*
 * Scheduled job that ignores its parameter and hands order processing to
 * CompanyStoreOrderHeadService.processDyOrders, logging before and after the call. Any exception
 * from the service is not caught here, so it reaches the job caller and the end log line is
 * skipped.
 */
package com.selbelor.modules.companystore.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.companystore.service.CompanyStoreOrderHeadService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DyOrderApiJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(DyOrderApiJob.class);

    @Autowired
    private CompanyStoreOrderHeadService companyStoreOrderHeadService;

    public void execute(String parameter) {
        log.info("==============抖店api定时任务启动================");
        companyStoreOrderHeadService.processDyOrders();
        log.info("==============抖店pi定时任务结束================");
    }
}
