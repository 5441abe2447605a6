/*
 * Runs a scheduled dictionary sync by calling DictService.getDataByErp while holding a Redis
 * distributed lock. The lock is tried first, and a caller that fails to get it receives an
 * ELSBootException before any work starts. Once the lock is held, the finally block releases it
 * whether the sync succeeds or throws.
 */
package com.selbelor.modules.third.sql.api.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.service.DictService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AssistanFromCQGTJobRpcServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(AssistanFromCQGTJobRpcServiceImpl.class);

    @Autowired
    private DictService dictService;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void execute(String parameter) {
        String requestId = "AssistanFromCQGTJob";
        String LOCK_PREFIX = "Assistan_schedule_assistanFromCQGTJob";
        long EXPIRE_TIME = 50000L;
        // The lock key and requestId are fixed, so every run of this job competes for one lock.
        // The same pair is passed to release, and EXPIRE_TIME is given as the lock's expiry.
        boolean getLock = redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME);
        if(!getLock) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694","任务正在执行，请不要重复执行"));
        }
        log.info("字典定时任务 AssistanFromCQGTJobRpcServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        try {
            dictService.getDataByErp();
        } catch (Exception e) {
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
        log.info("字典定时任务 AssistanFromCQGTJobRpcServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
