/*
 * Schedules one-time jobs for a purchase tender through the inquiry job RPC service. Every job
 * runs the generic BusinessJob class, and its JSON parameter carries the name of the
 * implementation bean to run, the tender id, the job key and the tenant. Both paths turn a Date
 * into a cron expression that fires only at that instant, and both read the tenant from
 * TenantContext, so they must run inside a tenant context. createJob only inserts a job, while
 * updateOrCreateJob looks the job up by its key and then inserts or overwrites it.
 */
package com.selbelor.modules.newbidding.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.inquiry.rpc.service.InquriyInvokeJobRpcService;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时任务工具类
 */
public class TenderJobUtil {
    private static final Logger log = LoggerFactory.getLogger(TenderJobUtil.class);

    /**
     * Looked up once, when the class is initialized, so the Spring context must already be
     * available the first time TenderJobUtil is used.
     */
    private static InquriyInvokeJobRpcService inquriyInvokeJobRpcService = SpringContextUtils.getBean(InquriyInvokeJobRpcService.class);

    /**
     * 开标提醒job实现类
     */
    public static final String OPEN_BID_ALERT_JOB = "openBiddingAlertJobServiceImpl";
    /**
     * 投标流标job实现类
     */
    public static final String FAILURE_BID_BY_QUOTE_JOB = "failureBiddingByQuoteJobServiceImpl";
    /**
     * 应标流标job实现类
     */
    public static final String FAILURE_BID_BY_REPLY_JOB = "failureBiddingByReplyJobServiceImpl";
    /**
     * 报价开始job实现类
     */
    private static final String OPNE_START_JOB = "srmTenderStartJobServiceImpl";

    /**
     * 创建投标流标job
     *
     * @param purchaseHead
     * @param time
     * @see FAILURE_BID_BY_QUOTE_JOB
     */
    public static void createFailureBidByQuoteJob(PurchaseTenderHead purchaseHead, Date time) {
        createJob(purchaseHead, time, FAILURE_BID_BY_QUOTE_JOB);
    }

    /**
     * 创建应标流标job
     *
     * @param purchaseHead
     * @param time
     * @see FAILURE_BID_BY_REPLY_JOB
     */
    public static void createFailureBidByReplyJob(PurchaseTenderHead purchaseHead, Date time) {
        createJob(purchaseHead, time, FAILURE_BID_BY_REPLY_JOB);
    }

    /**
     * 创建开标提醒job
     *
     * @param purchaseHead
     * @param time
     * @see OPEN_BID_ALERT_JOB
     */
    public static void createOpenBidAlertJob(PurchaseTenderHead purchaseHead, Date time) {
        createJob(purchaseHead, time, OPEN_BID_ALERT_JOB);
    }

    /**
     * 根据报价开始时间 创建或更新定时任务
     */
    public static void updateOrCreateJob(PurchaseTenderHead head) {
        String elsAccount = TenantContext.getTenant();
        // Produces a key such as "srmTenderStartJobServiceImpl_B001_T01" for bidding number B001
        // and tenant T01. The key is fixed for each tender and tenant, so a repeat call finds the
        // job created earlier.
        String jobNameKey = OPNE_START_JOB + "_" + head.getBiddingNumber() + "_" + elsAccount;
        // The fields are seconds, minutes, hours, day of month, month, "?" for day of week, and
        // year, so the expression matches a single moment.
        String cron = DateUtils.formatDate(head.getQuoteStartTime(), "ss mm HH dd MM ? yyyy");

        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(jobNameKey);

        //参数
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", head.getId());
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", TenantContext.getTenant());

        paramObj.put("jobImplName", OPNE_START_JOB);
        job.setParameter(paramObj.toJSONString());

        job.setElsAccount(elsAccount);
        // Runs outside the try block, so a failed lookup is not wrapped in ELSBootException.
        List<QuartzJobDTO> jobList = inquriyInvokeJobRpcService.findJobList(jobNameKey);
        try {
            if (jobList.isEmpty()) {
                inquriyInvokeJobRpcService.createJob(job);
            } else {
                // Copying the id of the first match makes updateJob overwrite that stored job
                // instead of adding another, and any later matches are left as they are.
                job.setId(jobList.get(0).getId());
                inquriyInvokeJobRpcService.updateJob(job);
            }
        } catch (Exception e) {
            throw new ELSBootException(e);
        }
    }

    /**
     * 创建定时任务
     *
     * @param purchaseHead
     * @param time
     * @param jobName
     */
    private static void createJob(PurchaseTenderHead purchaseHead, Date time, String jobName) {
        String elsAccount = TenantContext.getTenant();


        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);

        // Uses the same key scheme as updateOrCreateJob but checks for no existing job, so whether
        // a duplicate is accepted rests with the RPC service.
        job.setJobNameKey(jobName + "_" + purchaseHead.getBiddingNumber() + "_" + elsAccount);
        //参数
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", purchaseHead.getId());
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", elsAccount);

        paramObj.put("jobImplName", jobName);
        job.setParameter(paramObj.toJSONString());

        job.setElsAccount(elsAccount);
        try {
            inquriyInvokeJobRpcService.createJob(job);
        } catch (Exception e) {
            // A start time that is already past produces a failure whose message contains "will
            // never fire", and that case is turned into a translated message for each of the three
            // job names that callers pass.
            if (e.getMessage().contains("will never fire")) {
                if ((OPEN_BID_ALERT_JOB).equals(jobName)) {
                    // When no alert lead time is set, the message shows 5 minutes.
                    String minute = purchaseHead.getOpenBidAlertMinute() == null ? "5" : purchaseHead.getOpenBidAlertMinute() + "";
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_tEvBKITfUAPKIWWWWzsIX_6e547406", "计划开标时间须大于当前时间${0}分钟以上", new String[]{minute}));
                }
                if ((FAILURE_BID_BY_REPLY_JOB).equals(jobName)) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_dByRKITfUAPKI_dc0ae2d1", "应标截止时间须大于当前时间"));
                }
                if ((FAILURE_BID_BY_QUOTE_JOB).equals(jobName)) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_eByRKITfUAPKI_d6a7ed52", "投标截止时间须大于当前时间"));
                }
            }
			// Any other failure is logged and rethrown with only its message, and the original
			// cause is dropped.
			log.error(e.getMessage());
            throw new ELSBootException(e.getMessage());
        }
    }

}
