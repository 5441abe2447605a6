/*
 * Scheduled job entry point that runs the rebate progress data rebuild under a Redis distributed
 * lock: it takes the lock, calls purchaseRebateProgressService.saveMain, and releases the lock in
 * a finally block. A trigger that arrives while the lock is held fails at once with a translated
 * error instead of running a second rebuild alongside the first.
 */
package com.selbelor.modules.rebate.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RebateProcessJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(RebateProcessJob.class);

    private final String LOCK_PREFIX = "purchaseRebateProcess_schedule_RebateProcessJob";
    /**
     * Passed to tryGetDistributedLock together with the key and request id.
     */
    private final long EXPIRE_TIME = 50000L;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseRebateProgressService purchaseRebateProgressService;

    @Override
    public void execute(String parameter) {
        // A fixed id is used for both acquiring and releasing the lock, so every run identifies
        // itself with the same value.
        String requestId = "100000";
        boolean lock = redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME);
        if (!lock) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vvHzBWFLSiKRcVxPVBRc_e2eb78ba","返利进度表数据任务正在执行，请不要重复执行"));
        }
        try {
            log.info(":::RebateProcessJob start");
            purchaseRebateProgressService.saveMain();
            log.info(":::RebateProcessJob end");
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "返利进度表数据任务出现异常:",e);
            // Rethrows after logging so the caller sees the failure; the finally block still
            // releases the lock first.
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }
}
