/*
 * Schedules a one-time Quartz job through the remote QuartzRpcService. createEndJob fixes the
 * handler bean name, and createJob turns the fire time into a cron expression, builds a job key
 * and packs id, jobKey, tenantId and jobImplName into the JSON parameter the handler parses when
 * the job runs.
 */
package com.selbelor.modules.priceEvaluationManagement.job.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;

import java.util.Date;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class PriceEvaluationJobUtil {

    private static final String PRICE_EVALUATION_STANDER_END_JOB = "srmPriceEvaluationStandardEndJobBeanServiceImpl";

    private static void createJob(String elsAccount, String jobId, String documentNumber, Date time, String jobName) {
        // The cron includes the year field, so it matches only one moment: the exact second of
        // time.
        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        // The key has the form jobName_documentNumber_elsAccount. The handler receives it in the
        // parameter and deletes the job by the same key once it has run.
        String jobKey = jobName + "_" + documentNumber + "_" + elsAccount;
        job.setJobNameKey(jobKey);
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", jobId);
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", elsAccount);
        paramObj.put("jobImplName", jobName);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        QuartzRpcService quartzRpcService = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class);
        quartzRpcService.createJob(job);
    }

    public static void createEndJob(String elsAccount, String jobId, String documentNumber, Date time) {
        createJob(elsAccount, jobId, documentNumber, time, PRICE_EVALUATION_STANDER_END_JOB);
    }
}
