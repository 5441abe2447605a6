/*
 * Schedules and removes one-shot jobs for tender events through the job RPC service. Each job is
 * identified by a key built from a job-name constant, the subpackage number (or quoted-price head
 * id) and the account, and each public create method first deletes any job with the same key.
 * createJob turns the fire time into a cron expression for that single second and stores a JSON
 * parameter with the id, job name, tender flags, key and tenant, which
 * AbstractTenderOpenBidForewarningJobService.doExecute reads back. Any scheduler error is rethrown
 * as a RuntimeException, translated for past fire times on the open-bid alert and quoted-price
 * jobs.
 */
package com.selbelor.modules.tender.openbid.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.inquiry.rpc.service.InquriyInvokeJobRpcService;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class TenderJobUtil {

    private final static Logger log = LoggerFactory.getLogger(TenderJobUtil.class);
    /**
     * Resolved once when the class is loaded and shared by every static method.
     */
    private static InquriyInvokeJobRpcService inquriyInvokeJobRpcService = SpringContextUtils.getBean(InquriyInvokeJobRpcService.class);

    /**
     * Job names; each also prefixes its job key, e.g. OPEN_BID_ALERT_JOB with subpackage number S1
     * and account A1 gives "tenderOpenBidAlertJobServiceImpl_S1_A1".
     */
    public final static String OPEN_BID_ALERT_JOB = "tenderOpenBidAlertJobServiceImpl";

    public final static String OPEN_BID_FOREWARNING_JOB = "tenderOpenBidForewarningJobServiceImpl";

    public final static String OPEN_BID_DECRYPT_ALERT_JOB = "tenderOpenBidDecryptAlertJobServiceImpl";

    public final static String EVA_QUOTED_PRICE_JOB = "tenderEvaQuotedPriceJobBeanServiceImpl";

    /*
     * 创建在指定时间执行的定时任务
     * */
    private static void createJob(PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo, Date time, String jobName, String jobNameKey) {
        // The tenant and tender flags are read from their context holders, so callers must set
        // them before scheduling; they are written into the parameter so the job can restore them
        // when it fires.
        String elsAccount = TenantContext.getTenant();
        // Every field of the time, including the year, is fixed and day-of-week is "?", so the
        // expression matches a single second and the job fires at most once.
        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(jobNameKey);
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", purchaseTenderProjectSubpackageInfo.getId());
        paramObj.put("jobImplName", jobName);
        paramObj.put("checkType", TenderFlagInjectionContext.getTenderCheckType());
        paramObj.put("processType", TenderFlagInjectionContext.getTenderProcessType());
        paramObj.put("currentStep", TenderFlagInjectionContext.getTenderCurrentStep());
        paramObj.put("jobKey",job.getJobNameKey());
        paramObj.put("tenantId",elsAccount);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        try {
            inquriyInvokeJobRpcService.createJob(job);
        } catch (Exception e) {
            log.error(e.getMessage());
            // The scheduler's "will never fire" error arises when a schedule has no future firing
            // time; only the open-bid alert job turns it into the translated message, others
            // rethrow the raw message.
            if(e.getMessage().contains("will never fire") && OPEN_BID_ALERT_JOB.equals(jobName)){
                throw new RuntimeException(I18nUtil.translate("i18n_alert_vBKIIRWxiTJOvBWVGRLlOvBW_f0535555","开标时间已过，不允许自动开标，请设置为手动开标！"));
            }
            throw new RuntimeException(e.getMessage());
        }
  }

    /*
     *  创建或更新开标定时任务，已存在的同名任务先删除
     * */
    public static void createOrUpdateOpenBidAlertJob(PurchaseTenderProjectSubpackageInfo subpackageInfo, Date time){
        // The check runs before deletion, so a past open time throws IllegalArgumentException and
        // leaves any existing alert job in place.
        Assert.isTrue(new Date().before(time), I18nUtil.translate("i18n_alert_vBKIIRWxiTJOvBWVGRLlOvBW_f0535555","开标时间已过，不允许自动开标，请设置为手动开标！"));
        String jobNameKey = OPEN_BID_ALERT_JOB + "_" + subpackageInfo.getSubpackageNumber() + "_" + subpackageInfo.getElsAccount();
        deleteJob(jobNameKey);
        createJob(subpackageInfo,time,OPEN_BID_ALERT_JOB,jobNameKey);
    }

    /*
     * 开标前15分钟执行开标预警定时任务，预警时间已过则不创建
     * */
    public static void createOrUpdateOpenBidForewarningAlertJob(PurchaseTenderProjectSubpackageInfo subpackageInfo, Date openTime) {
        String jobNameKey = OPEN_BID_FOREWARNING_JOB + "_" + subpackageInfo.getSubpackageNumber() + "_" + subpackageInfo.getElsAccount();
        // The old forewarning job is always removed; a new one is made only if the time 15 minutes
        // before opening is still ahead, e.g. opening at 10:00 gives 09:45, and if it is already
        // 09:50 no job remains.
        deleteJob(jobNameKey);
        Calendar forewarnCalendar = Calendar.getInstance();
        forewarnCalendar.setTime(openTime);
        forewarnCalendar.add(Calendar.MINUTE, -15);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        if(forewarnCalendar.after(currentCalendar)){
            createJob(subpackageInfo,forewarnCalendar.getTime(),OPEN_BID_FOREWARNING_JOB,jobNameKey);
        }
    }

    /**
     * 创建或更新开标解密定时任务，到开标时间自动处理解密
     * @param subpackageInfo 标讯信息
     * @param time 开标时间
     */
    public static void createOrUpdateOpenBidDecryptAlertJob(PurchaseTenderProjectSubpackageInfo subpackageInfo, Date time){
        // No past-time check here; a past time surfaces as createJob's rethrown scheduler message.
        String jobNameKey = OPEN_BID_DECRYPT_ALERT_JOB + "_" + subpackageInfo.getSubpackageNumber() + "_" + subpackageInfo.getElsAccount();
        deleteJob(jobNameKey);
        createJob(subpackageInfo,time,OPEN_BID_DECRYPT_ALERT_JOB,jobNameKey);
    }


    /**
     * 删除开标解密定时任务
     * @param subpackageInfo 标讯信息
     */
    public static void deleteOpenBidDecryptAlertJob(PurchaseTenderProjectSubpackageInfo subpackageInfo){
       String jobNameKey = OPEN_BID_DECRYPT_ALERT_JOB + "_" + subpackageInfo.getSubpackageNumber() + "_" + subpackageInfo.getElsAccount();
       deleteJob(jobNameKey);
    }

    /**
     * 删除定时任务
     * @param jobKey 定时任务名称key
     */
    public static void deleteJob(String jobKey) {
        // Only the first job matching the key is deleted; an empty result does nothing.
        List<QuartzJobDTO> jobList = inquriyInvokeJobRpcService.findJobList(jobKey);
        if (!jobList.isEmpty()) {
            inquriyInvokeJobRpcService.deleteJob(jobList.get(0));
        }
    }


    public static void createEvaQuotedPriceJob(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead) {
        String jobNameKey = EVA_QUOTED_PRICE_JOB + "_" + tenderEvaQuotedPriceHead.getId() + "_" + tenderEvaQuotedPriceHead.getElsAccount();
        // An existing job for this quoted-price head is removed before a new one is created.
        List<QuartzJobDTO> jobList = inquriyInvokeJobRpcService.findJobList(jobNameKey);
        if (!jobList.isEmpty()) {
            deleteJob(jobNameKey);
        }

        String elsAccount = TenantContext.getTenant();
        // Fires at the quoted-price end time; unlike createJob, the parameter carries no tender
        // flags.
        String cron = DateUtils.formatDate(tenderEvaQuotedPriceHead.getQuotedPriceEndTime(), "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(jobNameKey);
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", tenderEvaQuotedPriceHead.getId());
        paramObj.put("jobImplName", EVA_QUOTED_PRICE_JOB);
        paramObj.put("jobKey",job.getJobNameKey());
        paramObj.put("tenantId",elsAccount);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        try {
            inquriyInvokeJobRpcService.createJob(job);
        } catch (Exception e) {
            log.error(e.getMessage());
            // Any "will never fire" rejection, meaning the end time has no future firing, becomes
            // the translated alert from I18nUtil; other errors keep their raw message.
            if(e.getMessage().contains("will never fire")){
                throw new RuntimeException(I18nUtil.translate("i18n_alert_suyRKIRHWVVVGRW_b8b6df51","报价截止时间过近，请重新设置！"));
            }
            throw new RuntimeException(e.getMessage());
        }
    }

    public static void deleteEvaQuotedPriceJob(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead) {
        // Uses the same key format as createEvaQuotedPriceJob, so it removes the job that method
        // scheduled.
        String jobNameKey = EVA_QUOTED_PRICE_JOB + "_" + tenderEvaQuotedPriceHead.getId() + "_" + tenderEvaQuotedPriceHead.getElsAccount();
        deleteJob(jobNameKey);
    }
}
