/*
 * Scheduled job that has the template head service update template status through
 * changeStatusForJob. It ignores its parameter and wraps the call in a Redis lock.
 */
package com.selbelor.modules.performance.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateHeadService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 采购绩效模板定时修改模板状态
 */
@Slf4j
@RpcService("purchasePerformanceTemplateRpcStatusJob")
public class PurchasePerformanceTemplateJob implements JobRpcService {

    @Autowired
    private PurchasePerformanceTemplateHeadService purchasePerformanceTemplateHeadService;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void execute(String parameter) {
        final String requestId = "purchasePerformanceTemplateJob";
        //锁前缀
        final String LOCK_PREFIX = "PurchasePerformanceTemplate_schedule_" + "purchasePerformanceTemplateJob";
        final long EXPIRE_TIME = 50000L;
        // The lock is taken before the try, so a refused lock throws at once and the finally below
        // is never reached.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694", "任务正在执行，请不要重复执行"));
        }
        try {
            log.info("purchasePerformanceTemplateJob start");
            // The run's whole work is this call.
            this.purchasePerformanceTemplateHeadService.changeStatusForJob();
            log.info("purchasePerformanceTemplateJob end");
        } catch (Exception e) {
            throw e;
        } finally {
            // Releases the lock whether or not the status update threw.
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }
}
