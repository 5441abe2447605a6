/*
 * Runs the scheduled import of material category codes through
 * PurchaseMaterialCodeService.getDataByErp, guarded by a Redis distributed lock. While the lock is
 * held, a concurrent run is rejected rather than overlapping. The lock is taken before any work
 * and released in a finally block, whether the import succeeds or throws.
 */
package com.selbelor.modules.material.third.sql.api.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname MaterialCodeFromCQGTJobRpcServiceImpl
 * @Description 物料分类编码表定时任务
 */
@Service
public class MaterialCodeFromCQGTJobRpcServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(MaterialCodeFromCQGTJobRpcServiceImpl.class);
    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;
    @Autowired
    private RedisUtil redisUtil;
    @Override
    public void execute(String parameter) {
        // This fixed value is passed both when taking and when releasing the lock, so the release
        // matches the same holder.
        String requestId = "MaterialCodeFromCQGTJob";
        // 物料分类编码表定时任务
        String LOCK_PREFIX = "MaterialCode_schedule_materialCodeFromCQGTJob";
        // 50 * 1000 evaluates to 50000 and is passed as the lock's expiry.
        long EXPIRE_TIME = 50 * 1000;
        // If the lock is already held, the job fails with a translated "already running" error and
        // does no work.
        if(!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694", "任务正在执行，请不要重复执行"));
        }
        log.info("物料分类定时任务 MaterialCodeFromCQGTJobRpcServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        try {
            purchaseMaterialCodeService.getDataByErp();
        } catch (Exception e) {
            // The exception is rethrown unchanged, so the completion log below is written only on
            // success.
            throw e;
        }finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
        log.info("物料分类定时任务 MaterialCodeFromCQGTJobRpcServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
