/*
 * Builds one-shot scheduler jobs for a logistics e-bidding head and sends them to the remote
 * QuartzRpcService, which it gets from SrmRpcUtil. Each job is named "<job bean>_<e-bidding
 * number>_<account>". updateEndJob and the delete methods find a job only by rebuilding that exact
 * string, so a change to the key format has to be made in all of them together. All jobs share one
 * job class and differ only in their cron time and parameter JSON. Create and update wrap
 * scheduler errors in ELSBootException, while the deletes let them through as thrown.
 */
package com.selbelor.modules.logisticspurchase.ebidding.job.utils;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;

import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 物流竞价定时计划任务工具类: the scheduled jobs of a logistics e-bidding (start, end, Dutch
 * quote round), keyed by job bean name, e-bidding number and account like the ordinary e-bidding's.
 */
@Slf4j
public class LpEbiddingJobUtil {

    /**
     * These job bean names prefix the job key and are also sent as jobImplName in the parameter.
     */
    private static final String BIDDING_START_JOB = "logisticsPurchaseEbiddingBeginJobBeanServiceImpl";

    private static final String BIDDING_END_JOB = "logisticsPurchaseEbiddingEndJobServiceImpl";

    private static final String BIDDING_DUTCH_QUOTE_JOB = "logisticsPurchaseEbiddingDutchQuoteJobServiceImpl";

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private LpEbiddingJobUtil() {
    }

    private static void createJob(PurchaseEbiddingHeadLp purchaseHead, Date time, String jobName) {
        // The tenant is read at call time, so the caller must run with a tenant set. It becomes
        // the job's account and its tenantId parameter, and also the key's account for every job
        // except the Dutch quote job.
        String elsAccount = TenantContext.getTenant();
        // one exact second: the job fires once
        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setDescription("物流竞价单号：" + purchaseHead.getEbiddingNumber());
        // the Dutch quote job is keyed by the head's account, the others by the current tenant
        if (BIDDING_DUTCH_QUOTE_JOB.equals(jobName)) {
            job.setJobNameKey(jobName + "_" + purchaseHead.getEbiddingNumber() + "_" + purchaseHead.getElsAccount());
        } else {
            // deleteAllJob rebuilds this key from the head's elsAccount, so it finds the job only
            // when that account equals the tenant read here.
            job.setJobNameKey(jobName + "_" + purchaseHead.getEbiddingNumber() + "_" + elsAccount);
        }
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", purchaseHead.getId());
        // The parameter holds the head id, the key, the tenant and the bean name together as one
        // JSON string.
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", elsAccount);
        paramObj.put("jobImplName", jobName);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        // scheduler failures are rethrown, so the caller's save is not kept without its job
        try {
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(job);
        } catch (Exception e) {
            log.error("lp_ebidding_createJob_failed:", e);
            // The exception is logged and then wrapped, not swallowed.
            throw new ELSBootException(e);
        }
    }

    /**
     * The start job fires at the given time itself, with no offset.
     */
    public static void createStartJob(PurchaseEbiddingHeadLp purchaseHead, Date time) {
        createJob(purchaseHead, time, BIDDING_START_JOB);
    }

    /**
     * The end job fires 3 seconds after the given time.
     */
    public static void createEndJob(PurchaseEbiddingHeadLp purchaseHead, Date time) {
        createJob(purchaseHead, getAddTime(time), BIDDING_END_JOB);
    }

    /**
     * The Dutch quote job fires 10 seconds after the round's end time.
     */
    public static void createDutchQuoteJob(PurchaseEbiddingHeadLp purchaseHead, Date endTime) {
        // For example, a round ending at 10:00:00 gets a job at 10:00:10. offsetSecond returns a
        // new Date and leaves endTime unchanged.
        createJob(purchaseHead, DateUtil.offsetSecond(endTime, 10), BIDDING_DUTCH_QUOTE_JOB);
    }

    /**
     * Moves the end job to the new end time (3 seconds after it); the key uses the sale head's
     * toElsAccount, the purchaser's account. A failure is rethrown, so the new end time is not kept
     * without its job.
     */
    public static void updateEndJob(SaleEbiddingHeadLp dbSaleHead, Date endTime) {
        // For example, an endTime of 10:00:00 becomes 10:00:03, which gives the cron "03 00 10"
        // followed by that day, month and year.
        Date addTime = getAddTime(endTime);
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(DateUtils.formatDate(addTime, "ss mm HH dd MM ? yyyy"));
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(BIDDING_END_JOB + "_" + dbSaleHead.getEbiddingNumber() + "_" + dbSaleHead.getToElsAccount());
        try {
            QuartzRpcService quartzRpcService = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class);
            // Only the first match is used. Its id and parameter carry over, so updateJob
            // addresses the stored job and keeps its old payload. With no match, the job goes to
            // updateJob without an id or a parameter.
            List<QuartzJobDTO> jobList = quartzRpcService.findJobList(job.getJobNameKey());
            if (!jobList.isEmpty()) {
                job.setId(jobList.get(0).getId());
                job.setParameter(jobList.get(0).getParameter());
            }
            quartzRpcService.updateJob(job);
        } catch (Exception e) {
            log.error("lp_ebidding_updateEndJob_failed:", e);
            throw new ELSBootException(e);
        }
    }

    public static void deleteDutchQuoteJob(PurchaseEbiddingHeadLp purchaseHead) {
        // This is the same key shape createJob builds for this job, taken from the head's own
        // account.
        deleteJob(BIDDING_DUTCH_QUOTE_JOB + "_" + purchaseHead.getEbiddingNumber() + "_" + purchaseHead.getElsAccount());
    }

    /**
     * Removes the start and end jobs of the head (the Dutch quote job has deleteDutchQuoteJob).
     */
    public static void deleteAllJob(PurchaseEbiddingHeadLp purchaseHead) {
        // Each key is deleted on its own, and deleteJob does not fail on an empty lookup, so a
        // missing start job does not stop the end job from being deleted.
        String key = purchaseHead.getEbiddingNumber() + "_" + purchaseHead.getElsAccount();
        deleteJob(BIDDING_START_JOB + "_" + key);
        deleteJob(BIDDING_END_JOB + "_" + key);
    }

    /**
     * Unschedules the first job under the key, then deletes every stored row under it.
     */
    public static void deleteJob(String jobKey) {
        // There is no try block here, so RPC failures reach the caller as thrown, unlike in
        // createJob and updateEndJob.
        QuartzRpcService quartzRpcService = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class);
        List<QuartzJobDTO> jobList = quartzRpcService.findJobList(jobKey);
        // When the list is empty nothing is unscheduled, but the delete by key below still runs.
        if (!jobList.isEmpty()) {
            quartzRpcService.deleteJob(jobList.get(0));
        }
        quartzRpcService.deleteByJobNameKey(jobKey);
    }

    /**
     * 加三秒。
     */
    private static Date getAddTime(Date time) {
        // createEndJob and updateEndJob both use this, so the end job always gets the same offset
        // whether it is created or moved.
        return DateUtil.offsetSecond(time, 3);
    }
}
