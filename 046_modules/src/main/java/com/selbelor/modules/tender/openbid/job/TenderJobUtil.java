/*
 * Schedules and removes one-shot Quartz business jobs for tender events. A date becomes a cron
 * expression with an explicit year, so each job fires once. Each job is keyed by its
 * implementation name plus subpackage number (or quote head id) and account. The create-or-update
 * helpers delete any job under the same key before creating one, so repeated calls leave at most
 * one entry per key. The JSON parameter carries the subpackage id, tenant, job key and the
 * thread's tender flags, and the jobs read these back when they fire.
 */
package com.selbelor.modules.tender.openbid.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.util.Assert;

@Slf4j
public class TenderJobUtil {
    /**
     * These names go into the jobImplName parameter and also prefix the job keys.
     */
    public static final String OPEN_BID_ALERT_JOB = "tenderOpenBidAlertJobServiceImpl";
    public static final String OPEN_BID_FOREWARNING_JOB = "tenderOpenBidForewarningJobServiceImpl";
    public static final String OPEN_BID_DECRYPT_ALERT_JOB = "tenderOpenBidDecryptAlertJobServiceImpl";
    public static final String EVA_QUOTED_PRICE_JOB = "tenderEvaQuotedPriceJobBeanServiceImpl";

    /**
     * For a time of 14:30:05, the pattern gives "05 30 14", then day, month, "?" for day of week
     * and the four-digit year, so the trigger matches one instant only.
     */
    private static void createJob(PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo, Date time, String jobName, String jobNameKey) {
        // The current thread's tenant becomes the job owner and the tenantId that doExecute
        // restores.
        String elsAccount = TenantContext.getTenant();
        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(jobNameKey);
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", purchaseTenderProjectSubpackageInfo.getId());
        paramObj.put("jobImplName", jobName);
        // The flags come from TenderFlagInjectionContext, so callers must set them before
        // scheduling or null values are stored.
        paramObj.put("checkType", TenderFlagInjectionContext.getTenderCheckType());
        paramObj.put("processType", TenderFlagInjectionContext.getTenderProcessType());
        paramObj.put("currentStep", TenderFlagInjectionContext.getTenderCurrentStep());
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", elsAccount);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        try {
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(job);
        } catch (Exception e) {
            log.error(e.getMessage());
            // Only the open-bid alert job maps a "will never fire" refusal to the localised "open
            // time passed" error; every other failure is rethrown with its message alone.
            if (e.getMessage().contains("will never fire") && OPEN_BID_ALERT_JOB.equals(jobName)) {
                throw new RuntimeException(I18nUtil.translate("i18n_alert_vBKIIRWxiTJOvBWVGRLlOvBW_f0535555","开标时间已过，不允许自动开标，请设置为手动开标！"));
            }else {
                throw new RuntimeException(e.getMessage());
            }
        }
    }

    /**
     * 创建或修改开标任务
     */
    public static void createOrUpdateOpenBidAlertJob(PurchaseTenderProjectSubpackageInfo subpackageInfo, Date time) {
        // A past or current open time fails here with IllegalArgumentException before any existing
        // job is deleted.
        Assert.isTrue(new Date().before(time), I18nUtil.translate("i18n_alert_vBKIIRWxiTJOvBWVGRLlOvBW_f0535555","开标时间已过，不允许自动开标，请设置为手动开标！"));
        // The same subpackage number and account always give the same key, which lets
        // delete-then-create replace the earlier schedule.
        String jobNameKey = OPEN_BID_ALERT_JOB + "_" + subpackageInfo.getSubpackageNumber() + "_" + subpackageInfo.getElsAccount();
        deleteJob(jobNameKey);
        createJob(subpackageInfo, time, OPEN_BID_ALERT_JOB, jobNameKey);
    }

    /**
     * 创建或修改开标预警（开标前15分钟）
     */
    public static void createOrUpdateOpenBidForewarningAlertJob(PurchaseTenderProjectSubpackageInfo subpackageInfo, Date openTime) {
        String jobNameKey = OPEN_BID_FOREWARNING_JOB + "_" + subpackageInfo.getSubpackageNumber() + "_" + subpackageInfo.getElsAccount();
        deleteJob(jobNameKey);
        // Opening at 10:00 gives a forewarning at 09:45; if 09:45 is not after now, the old job is
        // still deleted and none is created.
        Calendar forewarnCalendar = Calendar.getInstance();
        forewarnCalendar.setTime(openTime);
        forewarnCalendar.add(Calendar.MINUTE, -15);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        if (forewarnCalendar.after(currentCalendar)) {
            createJob(subpackageInfo, forewarnCalendar.getTime(), OPEN_BID_FOREWARNING_JOB, jobNameKey);
        }
    }

    /**
     * 创建或修改解密预警
     */
    public static void createOrUpdateOpenBidDecryptAlertJob(PurchaseTenderProjectSubpackageInfo subpackageInfo, Date time) {
        String jobNameKey = OPEN_BID_DECRYPT_ALERT_JOB + "_" + subpackageInfo.getSubpackageNumber() + "_" + subpackageInfo.getElsAccount();
        deleteJob(jobNameKey);
        createJob(subpackageInfo, time, OPEN_BID_DECRYPT_ALERT_JOB, jobNameKey);
    }

    /**
     * 删除解密预警
     */
    public static void deleteOpenBidDecryptAlertJob(PurchaseTenderProjectSubpackageInfo subpackageInfo) {
        String jobNameKey = OPEN_BID_DECRYPT_ALERT_JOB + "_" + subpackageInfo.getSubpackageNumber() + "_" + subpackageInfo.getElsAccount();
        deleteJob(jobNameKey);
    }

    /**
     * 按任务键删除定时任务
     */
    public static void deleteJob(String jobKey) {
        // Only the first job returned for the key is deleted; an empty result does nothing.
        List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobKey);
        if (!jobList.isEmpty()) {
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteJob(jobList.get(0));
        }
    }

    /**
     * 创建或重建报价截止定时任务
     */
    public static void createEvaQuotedPriceJob(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead) {
        // This key uses the quote head id in place of a subpackage number.
        String jobNameKey = EVA_QUOTED_PRICE_JOB + "_" + tenderEvaQuotedPriceHead.getId() + "_" + tenderEvaQuotedPriceHead.getElsAccount();
        List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobNameKey);
        if (!jobList.isEmpty()) {
            deleteJob(jobNameKey);
        }
        // Unlike createJob, no check type, process type or step is put into this job's parameter.
        String elsAccount = TenantContext.getTenant();
        String cron = DateUtils.formatDate(tenderEvaQuotedPriceHead.getQuotedPriceEndTime(), "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(jobNameKey);
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", tenderEvaQuotedPriceHead.getId());
        paramObj.put("jobImplName", EVA_QUOTED_PRICE_JOB);
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", elsAccount);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        try {
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(job);
        } catch (Exception e) {
            log.error(e.getMessage());
            // Here any "will never fire" refusal becomes the "quote deadline too close" message.
            if (e.getMessage().contains("will never fire")) {
                throw new RuntimeException(I18nUtil.translate("i18n_alert_suyRKIRHWVVVGRW_b8b6df51","报价截止时间过近，请重新设置！"));
            }else {
                throw new RuntimeException(e.getMessage());
            }
        }
    }

    /**
     * 删除报价截止定时任务
     */
    public static void deleteEvaQuotedPriceJob(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead) {
        // Builds the same key as createEvaQuotedPriceJob, so it removes the job that method
        // scheduled.
        String jobNameKey = EVA_QUOTED_PRICE_JOB + "_" + tenderEvaQuotedPriceHead.getId() + "_" + tenderEvaQuotedPriceHead.getElsAccount();
        deleteJob(jobNameKey);
    }

}
