/*
 * Runs the batch push of price master data under a Redis distributed lock, either through the job
 * interface with a JSON argument or daily at 00:20 from the Spring scheduler. execute reads an
 * optional elsAccount, takes the lock under a fixed key with a per-run UUID, hands the work to the
 * information-records service and releases the lock in finally.
 */
package com.selbelor.modules.price.job;

import cn.hutool.core.lang.UUID;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * @desc 定时任务-定时任务批量推送价格主数据
 */
@Service("informationRecordsSendSAPJob")
public class InformationRecordsSendSAPJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(InformationRecordsSendSAPJob.class);
    private final String LOCK_PREFIX = "informationRecords_schedule_informationRecords";
    /**
     * Lock lease of 50 000 ms; the long literal keeps the product a long.
     */
    private final long EXPIRE_TIME = 50 * 1000l;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public void execute(String s) {
        String requestId = UUID.fastUUID().toString();
        JSONObject param = JSONObject.parseObject(s);
        // A null or empty argument gives a null account, which is what the scheduled run passes.
        String elsAccount = param == null ? null : param.getString("elsAccount");
        try {
            // 获取分布式锁
            if (!(redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME))) {
                // An overlapping run fails here instead of pushing twice, and it still passes
                // through the finally block.
                throw new ELSBootException("定时任务批量推送价格主数据任务正在执行，请不要重复执行");
            }
            log.info(":::定时任务批量推送价格主数据 start");
            purchaseInformationRecordsService.sendSAPJob(elsAccount);
            log.info(":::定时任务批量推送价格主数据 end");
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "定时任务批量推送价格主数据处理任务出现异常:", e);
            // Rethrown after logging so the caller also sees the failure.
            throw e;
        } finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }

    @Scheduled(cron = "0 20 0 ? * *")
    public void doScheduled() {
        execute(null);
    }
}
