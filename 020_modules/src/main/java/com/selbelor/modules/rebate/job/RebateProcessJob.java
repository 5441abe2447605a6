/*
 * Scheduled-job entry that rebuilds rebate progress data by calling
 * PurchaseRebateProgressService.saveMain while holding a Redis distributed lock, so a run that
 * starts while another holds the lock fails at once instead of running in parallel. The parameter
 * is ignored.
 */
package com.selbelor.modules.rebate.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService("rebateProcessJobRpcServiceImpl")
public class RebateProcessJob implements JobRpcService {

    /**
     * Lock key shared by every run of this job; RebateRuleJob uses a different key, so the two
     * jobs never block each other.
     */
    private final String LOCK_PREFIX = "purchaseRebateProcess_schedule_RebateProcessJob";
    private final long EXPIRE_TIME = 50000;

    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseRebateProgressService purchaseRebateProgressService;

    @Override
    public void execute(String parameter) {
        String requestId = "100000";
        // The lock is taken before the try block, so a refused run throws without reaching the
        // finally block and cannot release the lock held by the running job.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vvHzBWFLSiKRcVxPVBRc_e2eb78ba", "返利进度表数据任务正在执行，请不要重复执行"));
        }

        try {
            log.info(":::RebateProcessJob start");
            purchaseRebateProgressService.saveMain();
            log.info(":::RebateProcessJob end");
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "返利进度表数据任务出现异常:", e);
            // Rethrown after logging so the caller sees the failure; the finally block still frees
            // the lock for the next run.
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }
}
