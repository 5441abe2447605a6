/*
 * Runs a daily job at midnight that generates orders tenant by tenant. The tenant accounts come
 * from a Redis set. For each account the tenant context is switched first, and then the head
 * service's batchCreateOrder runs under that account.
 */
package com.selbelor.modules.demand.job;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class BatchCreateOrderJob {

    private static final Logger log = LoggerFactory.getLogger(BatchCreateOrderJob.class);

    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;


    /**
     * 按租户批量生成订单(每天0点执行)
     */
    @Scheduled(cron = "0 0 0 * * ? ")
    public void batchCreateOrder(){
        log.info("***********batchCreateOrder***************");
        Set<Object> accountSet = redisUtil.sGet("batchCreateOrder_account");
        if (CollectionUtils.isEmpty(accountSet)) {
            return;
        }
        // setTenant must come before the service call in each pass, or the call would run under
        // the previous tenant. Set iteration order is undefined, so tenants run in no fixed
        // sequence.
        accountSet.forEach(account -> {
            TenantContext.setTenant(String.valueOf(account));
            purchaseRequestHeadService.batchCreateOrder();
        });
    }
}
