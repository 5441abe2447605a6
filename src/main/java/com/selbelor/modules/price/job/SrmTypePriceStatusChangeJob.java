/*
 * Moves category price records along their status lifecycle on a schedule, either from the Spring
 * cron trigger or when another caller invokes execute through the job RPC interface. Both paths
 * run execute, which takes a Redis distributed lock so that overlapping runs are refused. It then
 * delegates to changePriceStatusForJob, logs the outcome, and releases the lock in finally whether
 * the work succeeded or threw.
 */
package com.selbelor.modules.price.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.price.service.PurchaseTypeInformationRecordService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service("srmTypePriceStatusChangeJob")
public class SrmTypePriceStatusChangeJob implements JobRpcService {

    private static final Logger logger = LoggerFactory.getLogger(SrmTypePriceStatusChangeJob.class);
    private final String LOCK_PREFIX = "purchaseTypeInformationRecord_schedule_priceStatusChangeJob";
    /**
     * Ten minutes plus 9 ms (600009 ms), passed as the lock expiry so a lock left held by a
     * crashed run cannot block later runs indefinitely.
     */
    private final long EXPIRE_TIME = 1000L * 60 * 10 + 9;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseTypeInformationRecordService purchaseTypeInformationRecordService;

    /**
     * 每天 00:00 至 00:58 之间每 2 分钟执行一次.
     */
    @Scheduled(cron = "0 0/2 0 * * *")
    public void doScheduled() {
        // The parameter is ignored by execute, so null is passed.
        execute(null);
    }

    @Override
    public void execute(String parameter) {
        // Every run uses this same constant as the lock owner id.
        String requestId = "100000";
        // A concurrent run fails fast with an exception instead of waiting for the lock.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(" 品类价格主数据状态更改任务正在执行，请不要重复执行");
        }
        try {
            logger.info("SrmTypePriceStatusChangeJob start");
            purchaseTypeInformationRecordService.changePriceStatusForJob();
            logger.info("SrmTypePriceStatusChangeJob end");
        } catch (Exception e) {
            logger.error(Thread.currentThread().getName() + "品类价格主数据状态更改任务出现异常:", e);
            // Rethrown after logging so the scheduler or RPC caller still sees the failure.
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }


}
