/*
 * Sends expiry reminders for purchase contracts whose expiry date falls before the same day next
 * month. A Redis distributed lock keeps runs from overlapping, and a second run fails with an
 * exception while the lock is held. Matching contract heads are loaded in one query and passed one
 * at a time to the service's remind method. The lock is released in a finally block on every path
 * that acquired it.
 */
package com.selbelor.modules.contract.job;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 合同有效期提醒任务
 */
@Service
public class ContractRemindJob implements JobRpcService {

    private final static Logger log = LoggerFactory.getLogger(ContractRemindJob.class);
    private final String LOCK_PREFIX = "purchaseContractHead_schedule_ContractRemindJob";
    private final long EXPIRE_TIME = 50000;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;


    @Override
    public void execute(String parameter) {
        String requestId = "100000";
        // The same fixed request id is passed to both acquire and release.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("",  " 合同有效期提醒任务正在执行，请不要重复执行"));
        }

        try {
            log.info(":::ContractRemindJob start");
            LambdaQueryWrapper<PurchaseContractHead> lambdaQueryWrapper = new LambdaQueryWrapper<>();

            Date time = new Date();
            // A run on the 15th of a month compares against the 15th of the next month.
            DateTime offset = DateUtil.offsetMonth(time, 1);
            String now = DateUtil.format(offset, "yyyy-MM-dd");

            //1.查询有效期早于一个月后日期的合同
            lambdaQueryWrapper.isNotNull(PurchaseContractHead::getExpiryDate);
            // Strict less-than excludes contracts expiring on that day itself, and with no lower
            // bound, already-expired contracts also match.
            lambdaQueryWrapper.lt(PurchaseContractHead::getExpiryDate, now);
            List<PurchaseContractHead> list = purchaseContractHeadService.list(lambdaQueryWrapper);
            // Returning early still releases the lock through finally, but the end log is skipped.
            if (CollectionUtils.isEmpty(list)) {
                return;
            }

            // An exception from one reminder stops the rest of the loop.
            for (PurchaseContractHead head : list) {
                //2.采购方进行消息提醒
                purchaseContractHeadService.remind(head);
            }
            log.info(":::ContractRemindJob end");
        }catch (Exception e){
            // Rethrowing lets the caller see the failure, and finally still releases the lock.
            log.info(Thread.currentThread().getName() + "合同有效期提醒任务出现异常:", e);
            throw e;
        }finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }
}
