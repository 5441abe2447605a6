/*
 * Scheduled-job entry that calls PurchaseRebateRuleService.updateInvalidStatus under a Redis
 * distributed lock, so a run that starts while another holds the lock fails at once instead of
 * running in parallel. The parameter is ignored.
 */
package com.selbelor.modules.rebate.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService("rebateRuleJobRpcServiceImpl")
public class RebateRuleJob implements JobRpcService {

    /**
     * Lock key shared by every run of this job and distinct from RebateProcessJob's key, so the
     * two jobs never block each other.
     */
    private final String LOCK_PREFIX = "purchaseRebateRule_schedule_RebateRuleJob";
    private final long EXPIRE_TIME = 50000;

    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseRebateRuleService purchaseRebateRuleService;

    @Override
    public void execute(String parameter) {
        String requestId = "100000";
        // The lock is taken outside the try block, so a refused run throws before the finally
        // block and leaves the running job's lock in place.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LFtHVzELSiKRcVxPVBRc_9ed175bb", " 规则单更新状态任务正在执行，请不要重复执行"));
        }

        try {
            log.info(":::RebateRuleJob start");
            purchaseRebateRuleService.updateInvalidStatus();
            log.info(":::RebateRuleJob end");
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "规则单更新状态任务出现异常:", e);
            // Rethrown after logging so the caller sees the failure, while the finally block still
            // frees the lock.
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }

}
