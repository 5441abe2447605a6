/*
 * Schedules, reschedules and removes one-shot Quartz jobs for an e-bidding through the remote
 * QuartzRpcService. Each job runs BusinessJob on a cron built from one Date, including the year,
 * so it fires once; its key is the job implementation name, the bidding number and an account,
 * joined by underscores. createJob is the shared create path, and it stores the head id, key,
 * tenant and implementation name as a JSON parameter. updateEndJob finds an existing end job by
 * key and reuses its id and parameter, and deleteJob removes jobs by key. Keys built at deletion
 * must match those built at creation, or the jobs stay scheduled.
 */
package com.selbelor.modules.ebidding.job.utils;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;

import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 竞价定时计划任务工具类
 */
@Slf4j
public class EbiddingJobUtil {
    
    /**
     * Implementation names that start each job key and are also passed as jobImplName in the job
     * parameter.
     */
    private static final String BIDDING_START_JOB = "srmEbiddingBeginJobServiceImpl";
    
    private static final String BIDDING_FAILED_JOB = "srmEbiddingFailedJobServiceImpl";
    
    private static final String BIDDING_END_JOB = "srmEbiddingEndJobServiceImpl";

    private static final String BIDDING_DUTCH_QUOTE_JOB = "srmEbiddingDutchQuoteJobServiceImpl";
    
    /**
     * Needs the tenant set in TenantContext, since that account goes into the key (except for the
     * Dutch quote job), the tenantId parameter and the job's own account.
     */
    private static void createJob(PurchaseEbiddingHead purchaseHead, Date time, String jobName) {
        String elsAccount = TenantContext.getTenant();
        // Seconds, minutes, hours, day and month come from the time, "?" fills day-of-week because
        // day-of-month is fixed, and the year field keeps it from repeating; 14:05:30 on day 7 of
        // month 3 gives "30 05 14 07 03 ? " followed by the year.
        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setDescription("竞价单号：" + purchaseHead.getEbiddingNumber());

        //荷兰拍任务键使用竞价单上的账号，其他任务使用当前租户
        if (BIDDING_DUTCH_QUOTE_JOB.equals(jobName)) {
            job.setJobNameKey(jobName + "_" + purchaseHead.getEbiddingNumber() + "_" + purchaseHead.getElsAccount());
        } else {
            job.setJobNameKey(jobName + "_" + purchaseHead.getEbiddingNumber() + "_" + elsAccount);
        }
        // BusinessJob gets the head id, its own key, the tenant and which implementation to run
        // from this JSON.
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", purchaseHead.getId());
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", elsAccount);
        paramObj.put("jobImplName", jobName);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);

        // Scheduler failures are rethrown, so the caller's save is not kept without its job.
        try {
            QuartzRpcService quartzRpcService = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class);
            quartzRpcService.createJob(job);
        } catch (Exception e) {
            log.error("ebidding_createJob_failed:", e);
            throw new ELSBootException(e);
        }
    }

    public static void createStartJob(PurchaseEbiddingHead purchaseHead, Date time) {
        createJob(purchaseHead, time, BIDDING_START_JOB);
    }
    
    public static void createFailedJob(PurchaseEbiddingHead purchaseHead, Date time) {
        createJob(purchaseHead, time, BIDDING_FAILED_JOB);
    }
    
    public static void createEndJob(PurchaseEbiddingHead purchaseHead, Date time) {
        // The end job fires three seconds after the given time (see getAddTime).
        Date addTime = getAddTime(time);
        createJob(purchaseHead, addTime, BIDDING_END_JOB);
    }

    public static void createDutchQuoteJob(PurchaseEbiddingHead purchaseHead, Date endTime){
        // Fires ten seconds after the end time, so an end at 10:00:00 runs the Dutch quote job at
        // 10:00:10.
        Date addTime = DateUtil.offsetSecond(endTime, 10);
        createJob(purchaseHead, addTime, BIDDING_DUTCH_QUOTE_JOB);
    }

    /**
     * Builds the same end-job key format as createEndJob, but from the sale head's toElsAccount,
     * and moves that job to endTime plus three seconds.
     */
    public static void updateEndJob(SaleEbiddingHead dbSaleHead, Date endTime) {
        Date addTime = getAddTime(endTime);
        String elsAccount = dbSaleHead.getToElsAccount();
        String cron = DateUtils.formatDate(addTime, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(BIDDING_END_JOB + "_" + dbSaleHead.getEbiddingNumber() + "_" + elsAccount);
        try {
            QuartzRpcService quartzRpcService = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class);
            List<QuartzJobDTO> jobList = quartzRpcService.findJobList(job.getJobNameKey());
            // When a job with this key exists, its id and parameter are copied so the update
            // targets that job and keeps its head id; when none exists, updateJob gets a job with
            // no id and no parameter.
            if (!jobList.isEmpty()) {
                job.setId(jobList.get(0).getId());
                job.setParameter(jobList.get(0).getParameter());
            }
            quartzRpcService.updateJob(job);
        } catch (Exception e) {
            // As in createJob, failure here is rethrown so the end-time change is not kept
            // without its job.
            log.error("ebidding_updateEndJob_failed:", e);
            throw new ELSBootException(e);
        }
    }

    public static void deleteDutchQuoteJob(PurchaseEbiddingHead purchaseHead){
        String jobKey = BIDDING_DUTCH_QUOTE_JOB + "_" + purchaseHead.getEbiddingNumber() + "_" + purchaseHead.getElsAccount();
        deleteJob(jobKey);
    }

    /**
     * Removes the first job found for the key through deleteJob, then always calls
     * deleteByJobNameKey on the same key. Unlike the create and update paths, RPC failures here
     * are not caught or wrapped.
     */
    public static void deleteJob(String jobKey) {
        List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobKey);
        if (!jobList.isEmpty()) {
            QuartzJobDTO jobDTO = jobList.get(0);
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteJob(jobDTO);
        }
        // Runs even when the lookup found nothing.
        physicallyDeleteJob(jobKey);
    }

    private static void physicallyDeleteJob(String jobKey) {
        SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteByJobNameKey(jobKey);
    }

    public static void deleteAllJob(PurchaseEbiddingHead purchaseHead) {
        // Key suffix shared by the start, failed and end jobs; the Dutch quote job is removed
        // separately by deleteDutchQuoteJob.
        String key = purchaseHead.getEbiddingNumber() + "_" + purchaseHead.getElsAccount();
        deleteJob(BIDDING_START_JOB + "_" + key);
        deleteJob(BIDDING_FAILED_JOB + "_" + key);
        deleteJob(BIDDING_END_JOB + "_" + key);
    }

    /**
     * 加三秒。
     */
    private static Date getAddTime(Date time) {
        // Three seconds later, so 18:00:00 becomes 18:00:03.
        return DateUtil.offsetSecond(time, 3);
    }

}
