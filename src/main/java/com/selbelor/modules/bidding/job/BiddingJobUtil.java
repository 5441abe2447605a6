/*
 * Schedules, reschedules and removes one-shot Quartz jobs for a bidding head through
 * QuartzRpcService. Each job gets a cron pinned to a single second of a single year, BusinessJob
 * as its class, and a key built from the implementation name, bidding number and account; update
 * and delete find the job again by that key. The create methods all go through createJob. The
 * update methods rebuild the key, copy the id and parameter of the first matching job and send the
 * new cron. A scheduler error containing "will never fire" becomes a localized ELSBootException,
 * and other failures are rethrown as ELSBootException as well.
 */
package com.selbelor.modules.bidding.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;

import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class BiddingJobUtil {

    /**
     * Implementation names, placed both in the job key prefix and in the jobImplName parameter.
     */
    public static final String OPEN_BID_ALERT_JOB = "openBidAlertJobServiceImpl";
    public static final String FAILURE_BID_BY_QUOTE_JOB = "failureBidByQuoteJobServiceImpl";
    public static final String FAILURE_BID_BY_REPLY_JOB = "failureBidByReplyJobServiceImpl";

    /**
     * The account comes from TenantContext here, while the update methods use the head's
     * elsAccount. Their keys only match when the two agree.
     */
    private static void createJob(PurchaseBiddingHead purchaseHead, Date time, String jobName) {
        String elsAccount = TenantContext.getTenant();
        // Fires once. For 14:30:05 on day 7 of month 3, this gives "05 30 14 07 03 ? " followed by
        // the four-digit year.
        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(jobName + "_" + purchaseHead.getBiddingNumber() + "_" + elsAccount);
        job.setDescription("招标单号：" + purchaseHead.getBiddingNumber());
        // The JSON parameter carries the head id, the job key, the tenant and the implementation
        // name for BusinessJob to read when it fires.
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", purchaseHead.getId());
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", elsAccount);
        paramObj.put("jobImplName", jobName);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        try {
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(job);
        } catch (Exception e) {
            // This message means the chosen time is already past. It is mapped to a message
            // specific to the job type; any other job name or error falls through to be logged and
            // rethrown with the raw message.
            if (e.getMessage().contains("will never fire")) {
                if (OPEN_BID_ALERT_JOB.equals(jobName)) {
                    // A missing alert lead time is shown as 5 minutes in the message.
                    String minute = purchaseHead.getOpenBidAlertMinute() == null ? "5" : "" + purchaseHead.getOpenBidAlertMinute();
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_tEvBKITfUAPKIWWWWzsIX_6e547406","计划开标时间须大于当前时间${0}分钟以上",new String[]{minute}));
                }
                if (FAILURE_BID_BY_REPLY_JOB.equals(jobName)) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_dByRKITfUAPKI_dc0ae2d1","应标截止时间须大于当前时间") );
                }
                if (FAILURE_BID_BY_QUOTE_JOB.equals(jobName)) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_eByRKITfUAPKI_d6a7ed52","投标截止时间须大于当前时间") );
                }
            }
            log.error(e.getMessage());
            throw new ELSBootException(e.getMessage());
        }
    }

    public static void createOpenBidAlertJob(PurchaseBiddingHead purchaseHead, Date time) {
        BiddingJobUtil.createJob(purchaseHead, time, OPEN_BID_ALERT_JOB);
    }

    public static void createFailureBidByReplyJob(PurchaseBiddingHead purchaseHead, Date time) {
        BiddingJobUtil.createJob(purchaseHead, time, FAILURE_BID_BY_REPLY_JOB);
    }

    public static void createFailureBidByQuoteJob(PurchaseBiddingHead purchaseHead, Date time) {
        BiddingJobUtil.createJob(purchaseHead, time, FAILURE_BID_BY_QUOTE_JOB);
    }

    /**
     * Reschedules the open-bid alert job. If no job matches the key, the id and parameter stay
     * unset but updateJob is still called. No description is set on the update request.
     */
    public static void updateEndJob(PurchaseBiddingHead purchaseHead, Date endTime) {
        String elsAccount = purchaseHead.getElsAccount();
        String cron = DateUtils.formatDate(endTime, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(OPEN_BID_ALERT_JOB + "_" + purchaseHead.getBiddingNumber() + "_" + elsAccount);
        try {
            List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(job.getJobNameKey());
            if (!jobList.isEmpty()) {
                job.setId(jobList.get(0).getId());
                job.setParameter(jobList.get(0).getParameter());
            }
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).updateJob(job);
        } catch (Exception e) {
            // A past time is always reported with the open-bid lead-time message; other errors are
            // wrapped whole rather than by message.
            if (e.getMessage().contains("will never fire")) {
                String minute = purchaseHead.getOpenBidAlertMinute() == null ? "5" : "" + purchaseHead.getOpenBidAlertMinute();
                throw new ELSBootException(I18nUtil.translate("i18n_alert_tEvBKITfUAPKIWWWWzsIX_6e547406","计划开标时间须大于当前时间${0}分钟以上",new String[]{minute}));
            }
            throw new ELSBootException(e);
        }
    }

    /**
     * Reschedules the quote-deadline job in the same way as updateEndJob, including the same
     * never-fire message.
     */
    public static void updateFailureBidByQuoteJob(PurchaseBiddingHead purchaseHead, Date endTime) {
        String elsAccount = purchaseHead.getElsAccount();
        String cron = DateUtils.formatDate(endTime, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(FAILURE_BID_BY_QUOTE_JOB + "_" + purchaseHead.getBiddingNumber() + "_" + elsAccount);
        try {
            List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(job.getJobNameKey());

            if (!jobList.isEmpty()) {
                job.setId(jobList.get(0).getId());
                job.setParameter(jobList.get(0).getParameter());
            }
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).updateJob(job);
        } catch (Exception e) {
            if (e.getMessage().contains("will never fire")) {
                String minute = purchaseHead.getOpenBidAlertMinute() == null ? "5" : "" + purchaseHead.getOpenBidAlertMinute();
                throw new ELSBootException(I18nUtil.translate("i18n_alert_tEvBKITfUAPKIWWWWzsIX_6e547406","计划开标时间须大于当前时间${0}分钟以上",new String[]{minute}));
            }
            throw new ELSBootException(e);
        }
    }

    /**
     * Deletes only the first job found for the key and does nothing when none match.
     */
    public static void deleteJob(String jobKey) {
        List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobKey);
        if (!jobList.isEmpty()) {
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteJob(jobList.get(0));
        }
    }

}
