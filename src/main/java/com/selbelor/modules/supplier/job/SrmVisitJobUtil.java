/*
 * Static helpers that create, update and remove a one-time Quartz job for a purchase visit through
 * VisitInvokeJobRpcService. Every job is found by a name key made from the handler bean name, the
 * visit number and the tenant account. updateOrCreateJob builds the cron and JSON parameter, then
 * creates the job if none has that key or updates the first match. deleteJob removes the first
 * match for the same key.
 */
package com.selbelor.modules.supplier.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.rpc.service.VisitInvokeJobRpcService;

import java.util.Date;
import java.util.List;

public class SrmVisitJobUtil {

    /**
     * Resolved once, when the class initializes, through SpringContextUtils; every later call uses
     * that instance.
     */
    private static final VisitInvokeJobRpcService visitInvokeJobRpcService = SpringContextUtils.getBean(VisitInvokeJobRpcService.class);

    private static final String VISIT_END_JOB = "srmVisitEndJobServiceImpl";



    public static void updateOrCreateJob(PurchaseVisitHead head, Date visitStartTime) {
        String elsAccount = TenantContext.getTenant();
        // 拼接任务名称标识
        String jobNameKey = VISIT_END_JOB + "_" + head.getVisitNumber() + "_" + elsAccount;
        // The fields are seconds, minutes, hours, day, month, ? for weekday, and year, so the job
        // fires once at visitStartTime; for example, a start at 09:30:05 fills the first three
        // fields with 05, 30 and 09.
        String cron = DateUtils.formatDate(visitStartTime, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        job.setJobNameKey(jobNameKey);
        //自定义参数
        JSONObject paramObj = new JSONObject();
        //单据id
        paramObj.put("id", head.getId());
        //唯一识别jobKey
        paramObj.put("jobKey", job.getJobNameKey());
        // The tenant is not changed since elsAccount was read above, so this equals the account in
        // jobNameKey.
        paramObj.put("tenantId", TenantContext.getTenant());
        paramObj.put("jobImplName", VISIT_END_JOB);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);

        // The lookup runs outside the try, so its failures propagate as they are, while create and
        // update failures are wrapped in ELSBootException.
        List<QuartzJobDTO> jobList = visitInvokeJobRpcService.findJobList(jobNameKey);
        try {
            if (jobList.isEmpty()) {
                visitInvokeJobRpcService.createJob(job);
            } else {
                // Only the first match is updated; its id is copied onto the new DTO so the update
                // refers to that existing job.
                job.setId(jobList.get(0).getId());
                visitInvokeJobRpcService.updateJob(job);
            }
        } catch (Exception e) {
            throw new ELSBootException(e);
        }
    }

    public static void deleteJob(String jobKey) {
        List<QuartzJobDTO> jobList = visitInvokeJobRpcService.findJobList(jobKey);
        if (!jobList.isEmpty()) {
            visitInvokeJobRpcService.deleteJob(jobList.get(0));
        }
    }

    public static void deleteJob(PurchaseVisitHead dbHead) {
        // Rebuilds the key from the head's own elsAccount instead of the current tenant, so it
        // matches a job created while the tenant equalled that account.
        String jobKey = VISIT_END_JOB + "_" + dbHead.getVisitNumber() + "_" + dbHead.getElsAccount();
        deleteJob(jobKey);
    }

}
