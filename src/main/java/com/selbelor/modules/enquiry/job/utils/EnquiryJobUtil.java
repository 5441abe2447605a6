/*
 * Schedules, replaces and removes the one-shot Quartz job that fires at an enquiry's quote
 * deadline, reaching the scheduler only through QuartzRpcService from SrmRpcUtil. A job is found
 * by a name key made of the job-bean name, the enquiry number and the tenant account, so repeat
 * calls for the same enquiry and tenant update one job instead of adding more. Both create paths
 * follow one upsert: look the key up, create when nothing matches, otherwise copy the first
 * match's id and update.
 */
package com.selbelor.modules.enquiry.job.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;

import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 询价单工具类
 */
@Slf4j
public class EnquiryJobUtil {

    /**
     * Bean name of the expiry job implementation; it prefixes every job key and is also sent as
     * jobImplName in the job parameters.
     */
    private static final String ENQUIRY_END_JOB = "srmEnquiryEndJobServiceImpl";

    /**
     * 更新或者新建询价失效job
     * @param quoteEndTime
     */
    public static void updateOrCreateJob(PurchaseEnquiryHead head, Date quoteEndTime) {
        String elsAccount = TenantContext.getTenant();
        // The tenant comes from TenantContext here, but deleteJob(PurchaseEnquiryHead) builds the
        // key from the head's elsAccount, so both must hold the same account for that delete to
        // find this job.
        String jobNameKey = ENQUIRY_END_JOB +"_"+ head.getEnquiryNumber() +"_"+ elsAccount;
        //创建job
        String cron = DateUtils.formatDate(quoteEndTime, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(jobNameKey);
        job.setDescription("询价单号："+ head.getEnquiryNumber());

        JSONObject paramObj = new JSONObject();
        paramObj.put("id", head.getId());
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", TenantContext.getTenant());
        paramObj.put("jobImplName", ENQUIRY_END_JOB);

        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);

        // This lookup sits outside the try, so its failures propagate as thrown, while create or
        // update failures are wrapped in ELSBootException.
        List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobNameKey);
        try {
            if (jobList.isEmpty()) {
                SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(job);
            } else {
                job.setId(jobList.get(0).getId());
                SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).updateJob(job);
            }
        } catch (Exception e) {
            throw new ELSBootException(e);
        }
    }

    /**
     * 删除job
     * @param jobKey
     */
    public static void deleteJob(String jobKey) {
        List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobKey);
        if (!jobList.isEmpty()) {
            // Only the first job with this key is deleted; when none is found the call does
            // nothing.
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteJob(jobList.get(0));
        }
    }

    public static void deleteJob(PurchaseEnquiryHead dbHead) {
        String jobKey = ENQUIRY_END_JOB +"_"+ dbHead.getEnquiryNumber() +"_"+ dbHead.getElsAccount();
        deleteJob(jobKey);
    }

    public static void createJob(QuartzJobDTO job) {
        //创建job
        List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(job.getJobNameKey());
        try {
            if (jobList.isEmpty()) {
                SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(job);
            } else {
                job.setId(jobList.get(0).getId());
                SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).updateJob(job);
            }
        } catch (Exception e) {
            throw new ELSBootException(e);
        }
    }
}
