/*
 * A sourcing-list status job that runs the service's status change daily at 00:20 or on RPC call,
 * guarded by a Redis distributed lock so that overlapping runs are refused.
 */
package com.selbelor.modules.material.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;

/**
 * 货源清单  数据状态变更定时任务
 */
@Slf4j
@RpcService("materialSourceJobRpcServiceImpl")
public class PurchaseMaterialSourceJob implements JobRpcService {

    /**
     * 定时任务启动锁前缀
     */
    private final String LOCK_PREFIX = "purchaseMaterialSource_schedule_purchaseMaterialSourceJob";
    /**
     * 定时任务锁过期时间
     */
    private final long EXPIRE_TIME = 50 * 1000L;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public void execute(String parameter) {
        //默认租户编号
        String requestId = "100000";
        // The lock uses a fixed key and request id and expires after 50 seconds. A run that finds
        // it held throws instead of waiting.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_umdWFzEHrLSiKRcWVxPVBRc_268e90d8", " 货源数据状态更改任务正在执行，请不要重复执行"));
        }
        try {
            log.info(":::货源清单PurchaseMaterialSourceJob start");
            purchaseMaterialSourceService.changeSourceStatusForJob();
            log.info(":::货源清单PurchaseMaterialSourceJob end");
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "货源清单数据状态更改任务出现异常:", e);
            // The exception is logged and rethrown so the caller sees the failure, and the finally
            // block still releases the lock.
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }

    /**
     * 每天凌晨0点20执行一次
     */
    @Scheduled(cron = "0 20 0 ? * *")
    public void doScheduled() {
        // The scheduled run passes a null parameter, which execute does not read.
        this.execute(null);
    }
}
