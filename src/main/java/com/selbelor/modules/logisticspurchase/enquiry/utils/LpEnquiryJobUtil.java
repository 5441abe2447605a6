/*
 * Schedules, reschedules and removes the job that ends quoting for a logistics purchase enquiry at
 * its quote end time, through the Quartz RPC service. Jobs are found by a name key built from the
 * job bean name, enquiry number and account, so creating and deleting must build the same key.
 */
package com.selbelor.modules.logisticspurchase.enquiry.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;

import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class LpEnquiryJobUtil {

    /**
     * Used both as the start of the job key and as the jobImplName parameter passed to the job.
     */
    private static final String ENQUIRY_END_JOB= "logisticsPurchaseEnquiryEndJobBeanServiceImpl";

    public static void updateOrCreateJob(PurchaseEnquiryHeadLp head, Date quoteEndTime){
        String elsAccount = TenantContext.getTenant();
        String jobNameKey = ENQUIRY_END_JOB +"_"+ head.getEnquiryNumber() +"_"+ elsAccount;
        // The pattern fills seconds, minutes, hours, day of month, month, '?' for weekday, and
        // year, so the expression matches only that one moment.
        String cron = DateUtils.formatDate(quoteEndTime,"ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        //設置jobKey,创建定时任务的时候判断是否已经存在，存在就更新
        job.setJobNameKey(jobNameKey);

        //建立參數
        JSONObject paramObj = new JSONObject();
        // The job receives the enquiry id, its own key and the tenant as JSON parameters.
        paramObj.put("id",head.getId());
        paramObj.put("jobKey",job.getJobNameKey());
        paramObj.put("tenantId", TenantContext.getTenant());
        paramObj.put("jobImplName",ENQUIRY_END_JOB);

        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobNameKey);

        try{
            // When no job exists under the key one is created; otherwise the first match's id is
            // reused so the update replaces its schedule instead of adding a second job. Failures
            // here are rethrown as ELSBootException, while the lookup above sits outside this try.
            if(jobList.isEmpty()){
                SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).createJob(job);
            }else {
                job.setId(jobList.get(0).getId());
                SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).updateJob(job);
            }
        }catch (Exception e){
            throw new ELSBootException(e);
        }
    }


    public static void deleteJob(String jobKey){
        List<QuartzJobDTO> jobList = SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobKey);
        // Only the first job found is deleted; a key with no job does nothing.
        if(!jobList.isEmpty()){
            SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteJob(jobList.get(0));
        }
    }

    public static void deleteJob(PurchaseEnquiryHeadLp dbHead){
        // Builds the key from the head's own account, so it matches the key from updateOrCreateJob
        // only when that account equals the tenant active when the job was created.
        String jobKey = ENQUIRY_END_JOB +"_"+ dbHead.getEnquiryNumber() +"_"+dbHead.getElsAccount();
        deleteJob(jobKey);
    }


}
