/*
 * Scheduled job that runs its body only while holding a Redis distributed lock, so a second
 * concurrent run fails at once with a translated "already running" exception instead of
 * overlapping. The lock is released in finally on both success and failure, and doScheduled simply
 * calls execute with a null parameter.
 */
package com.selbelor.modules.price.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("srmRecordsRequestItemJob")
public class SrmRecordsRequestItemJob implements JobRpcService {
    private static final Logger logger = LoggerFactory.getLogger(SrmRecordsRequestItemJob.class);

    private final String LOCK_PREFIX = "schedule_srmRecordsRequestItemJob";

    /**
     * 50 * 1000 evaluates to 50000 and is passed as the expiry when the lock is acquired.
     */
    private final long EXPIRE_TIME = 50 * 1000;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;

    @Override
    public void execute(String parameter) {
        // The same fixed value is passed to both the acquire and the release call, so both calls
        // name the same lock holder.
        String requestId = "100000";
        boolean getLock = redisUtil.tryGetDistributedLock(LOCK_PREFIX,
                requestId, EXPIRE_TIME);
        if (!getLock) {
            throw new ELSBootException(I18nUtil.translate(""," 价格申请导入任务正在执行，请不要重复执行"));
        }
        try {
            logger.info("srmRecordsRequestItemJob start");
            logger.info("srmRecordsRequestItemJob end");
        } catch (Exception e) {
            logger.info(Thread.currentThread().getName() + "价格申请导入任务出现异常:", e);
            // Rethrowing after logging keeps the failure visible to the caller, while finally
            // still releases the lock.
            throw e;
        } finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }

    @Override
    public void doScheduled() {
        this.execute(null);
    }
}
