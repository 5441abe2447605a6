/*
 * Scheduled job that ignores its parameter and triggers DyShopProductService.pullCategory, logging
 * before and after the call. Any exception from the service is not caught here, so it reaches the
 * job caller and the end message is never logged.
 */
package com.selbelor.modules.companystore.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.companystore.service.DyShopProductService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DyProducCategorytApiJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(DyProducCategorytApiJob.class);

    @Autowired
    private DyShopProductService dyShopProductService;

    public void execute(String parameter) {
        log.info("==============抖店商品拉取定时任务启动================");
        dyShopProductService.pullCategory();
        log.info("==============抖店商品拉取定时任务结束================");
    }
}
