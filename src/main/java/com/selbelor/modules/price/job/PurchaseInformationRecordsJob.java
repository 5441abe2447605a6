/*
 * Runs one job body at a time under a Redis distributed lock. execute takes the lock under a fixed
 * key, fails at once if it is not granted, then sets a fixed tenant on TenantContext and logs
 * start and end. The finally block clears the tenant on every exit and releases the lock only when
 * this call took it.
 */
package com.selbelor.modules.price.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc:  采购信息记录 事物处理类
 **/
@Service
public class PurchaseInformationRecordsJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseInformationRecordsJob.class);

    private final String LOCK_PREFIX = "purchaseInformationRecords_schedule_purchaseInformationRecordsJob";

    // 锁超时时间，防止线程在入锁以后，无限的执行等待,锁定60s
    private final long EXPIRE_TIME = 60 * 1000;

    @Resource
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public void execute(String parameter) {


        // The same constant id goes to both the lock and the release call, so every run uses this
        // value.
        String requestId = "100000";
        boolean isLock = false;
        try {
            isLock = redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME);
            if (!isLock) {
                // A concurrent run fails here, and the finally block releases the lock only if this
                // run acquired it.
                throw new ELSBootException(I18nUtil.translate("", " 价格主数据同步任务正在执行，请不要重复执行"));
            }
            log.info(":::价格主数据 PurchaseInformationRecordsJob start");
            TenantContext.setTenant("1693444"); //todo 需要设置租户id
            log.info(":::价格主数据 PurchaseInformationRecordsJob end");
        } catch (Exception exp) {
            log.info(Thread.currentThread().getName() + "价格主数据同步任务出现异常:", exp);
            // Logged, then rethrown, so the caller still sees each failure, including the
            // duplicate-run exception above.
            throw exp;
        } finally {
            // Runs on every exit path, including the one where the lock was never granted.
            TenantContext.clear();
            if (isLock) {
                redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
            }
        }

    }
}
