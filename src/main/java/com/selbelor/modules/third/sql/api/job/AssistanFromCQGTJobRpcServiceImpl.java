/*
 * Runs a scheduled job, entered through execute, that calls the dictionary service's ERP pull
 * while holding a Redis lock so overlapping runs are refused. The lock is taken before any work
 * and released in a finally block, so it is freed whether the pull returns or throws.
 */
package com.selbelor.modules.third.sql.api.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.service.DictService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 字典定时任务
 */
@RpcService
@Slf4j
public class AssistanFromCQGTJobRpcServiceImpl implements JobRpcService {

    @Autowired
    private DictService dictService;
    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void execute(String parameter) {
        
        String requestId = "AssistanFromCQGTJob";
        String LOCK_PREFIX = "Assistan_schedule_assistanFromCQGTJob";
        long EXPIRE_TIME = 50 * 1000L;
        
        // A second call while the lock is held fails here with a translated "already running"
        // error; the expiry passed is 50 × 1000 = 50 000 ms.
        if(!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694", "任务正在执行，请不要重复执行"));
        }
        log.info("字典定时任务 AssistanFromCQGTJobRpcServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        
        try {
            dictService.getDataByErp();
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs on success and on failure, so an exception from the pull does not leave the
            // lock held.
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
        
        // Reached only when the pull returns normally; parameter is appended without a separator
        // and prints as "null" when absent.
        log.info("字典定时任务 AssistanFromCQGTJobRpcServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
