/*
 * Runs the scheduled import of business organisations through
 * PurchaseOrganizationInfoService.getDataByErp, guarded by a Redis distributed lock. While the
 * lock is held, a concurrent run fails instead of overlapping. The lock is released in a finally
 * block whether or not the import throws.
 */
package com.selbelor.modules.material.third.sql.api.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname OrganizationFromCQGTJobRpcServiceImpl
 * @Description 业务组织定时任务
 */
@Service
public class OrganizationFromCQGTJobRpcServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(OrganizationFromCQGTJobRpcServiceImpl.class);
    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;
    @Autowired
    private RedisUtil redisUtil;
    @Override
    public void execute(String parameter) {
        // This fixed value identifies the lock holder and is passed again on release.
        String requestId = "OrganizationInfoFromCQGTJob";
        // 业务组织定时任务
        String LOCK_PREFIX = "OrganizationInfo_schedule_organizationInfoFromCQGTJob";
        // 50 * 1000 evaluates to 50000 and is passed as the lock's expiry.
        long EXPIRE_TIME = 50 * 1000;
        // A run that cannot take the lock throws a translated "already running" error and skips
        // the import.
        if(!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694", "任务正在执行，请不要重复执行"));
        }
        log.info("组织定时任务 OrganizationFromCQGTJobRpcServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        try {
            purchaseOrganizationInfoService.getDataByErp();
        } catch (Exception e) {
            // Rethrown unchanged, so the completion log is written only when the import succeeds.
            throw e;
        }finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
        log.info("组织定时任务 OrganizationFromCQGTJobRpcServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
