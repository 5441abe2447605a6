/*
 * Scheduled job that runs purchaseRebateRuleService.updateInvalidStatus under a Redis distributed
 * lock, so a trigger that cannot take the lock throws a translated error instead of starting a
 * second update. The lock is released in finally whether the update returns normally or throws.
 */
package com.selbelor.modules.rebate.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RebateRuleJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(RebateRuleJob.class);

    /**
     * The lock key differs from RebateProcessJob's, so holding one lock does not block the other
     * job.
     */
    private final String LOCK_PREFIX = "purchaseRebateRule_schedule_RebateRuleJob";
    private final long EXPIRE_TIME = 50000L;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseRebateRuleService purchaseRebateRuleService;

    @Override
    public void execute(String parameter) {
        // The same fixed id is passed to the acquire and release calls below.
        String requestId = "100000";
        boolean lock = redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME);
        if (!lock) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LFtHVzELSiKRcVxPVBRc_9ed175bb"," 规则单更新状态任务正在执行，请不要重复执行"));
        }
        try {
            log.info(":::RebateRuleJob start");
            purchaseRebateRuleService.updateInvalidStatus();
            log.info(":::RebateRuleJob end");
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "规则单更新状态任务出现异常:",e);
            // Logged and rethrown so the failure reaches the caller; finally releases the lock
            // before the exception propagates.
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }
}
