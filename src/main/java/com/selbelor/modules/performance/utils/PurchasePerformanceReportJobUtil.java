/*
 * Schedules a one-time background job for a performance report, scoped to the current tenant, and
 * removes such jobs by key. updateOrCreateJob turns the given time into a cron expression and
 * builds a job whose JSON parameter carries the report id, the job key, the tenant and a handler
 * name. It then looks the key up through the shared RPC service and either creates the job or
 * updates the first match. deleteJob uses the same lookup and deletes the first match.
 */
package com.selbelor.modules.performance.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.rpc.service.PurchasePerformanceJobRpcService;

import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class PurchasePerformanceReportJobUtil {

    /**
     * Looked up once when the class is first loaded and shared by both static methods.
     */
    private static PurchasePerformanceJobRpcService performanceReportJobRpcService = (PurchasePerformanceJobRpcService) SpringContextUtils.getBean(PurchasePerformanceJobRpcService.class);

    /**
     * Written into the job parameter as jobImplName; the job key built in updateOrCreateJob starts
     * with the same text.
     */
    private static final String PERFORMANCE_REPORT_JOB = "generatePurchasePerformanceJob";

    public static void updateOrCreateJob(PurchasePerformanceReportHead head , Date time) {
        String elsAccount = TenantContext.getTenant();
        // The key is unique per report number and tenant, so saving the same report again updates
        // its job instead of adding another. Callers of deleteJob must pass a key of this same
        // form.
        String jobNameKey = "generatePurchasePerformanceJob_" + head.getReportNumber() + "_" + elsAccount;
        // The fields are second, minute, hour, day, month, "?" for day-of-week and a four-digit
        // year, so the expression matches only one moment.
        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(jobNameKey);
        JSONObject paramObj = new JSONObject();
        paramObj.put("id",head.getId());
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId",TenantContext.getTenant());
        paramObj.put("jobImplName", PERFORMANCE_REPORT_JOB);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        // Only the first job with this key is used, and its id is copied onto the new job so that
        // the update replaces it.
        List<QuartzJobDTO> jobList = performanceReportJobRpcService.findJobList(jobNameKey);
        try {
            if (jobList.isEmpty()) {
                performanceReportJobRpcService.createJob(job);
            } else {
                job.setId(jobList.get(0).getId());
                performanceReportJobRpcService.updateJob(job);
            }
        } catch (Exception e) {
            // Wraps failures from create or update; a failure in the lookup above is outside the
            // try and propagates unwrapped.
            throw new ELSBootException(e);
        }
    }


    /**
     * Does nothing when no job has this key; if several match, only the first is deleted.
     */
    public static void deleteJob(String jobKey) {
        List<QuartzJobDTO> jobList = performanceReportJobRpcService.findJobList(jobKey);
        if (!jobList.isEmpty()) {
            performanceReportJobRpcService.deleteJob(jobList.get(0));
        }
    }
}
