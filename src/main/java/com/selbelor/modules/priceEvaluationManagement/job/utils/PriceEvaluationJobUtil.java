/*
 * Schedules a one-time background job that fires when a purchase price evaluation standard
 * expires. createEndJob passes the tenant, the standard's id, its document code and the end time
 * to createJob, together with a fixed job implementation name. createJob turns the time into a
 * cron expression and packs the id, job key, tenant and implementation name into JSON parameters.
 * It then deletes any job with the same key through the RPC service before creating the new one.
 */
package com.selbelor.modules.priceEvaluationManagement.job.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.inquiry.rpc.service.InquriyInvokeJobRpcService;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* @desc   价格评审工具类
*/
public class PriceEvaluationJobUtil {

    private static final Logger log = LoggerFactory.getLogger(PriceEvaluationJobUtil.class);

    /**
     * Looked up once, when the class is initialized, so the Spring context must be ready before
     * this class is first used.
     */
    private static InquriyInvokeJobRpcService inquriyInvokeJobRpcService = SpringContextUtils.getBean(InquriyInvokeJobRpcService.class);

    /**
     * 采购价格评审标准结束job实现
     */
    private static final String PRICE_EVALUATION_STANDER_END_JOB = "srmPriceEvaluationStandardEndJobBeanServiceImpl";


    /**
     * 定时器处理结束
     *
     * @param elsAccount
     * @param detailId
     * @param documentNumber
     * @param time
     * @param jobName
     */
    private static void createJob(String elsAccount, String detailId, String documentNumber, Date time, String jobName) {
        // Every field is fixed, including the year, so the expression matches a single instant.
        // For example, 14:30:05 fills the first three fields with 05 30 14. The '?' leaves
        // day-of-week open because day-of-month is already set.
        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        // The key is the job name, document number and tenant. Calling again for the same document
        // therefore hits the same key, and the delete-then-create below replaces the earlier
        // schedule.
        job.setJobNameKey(jobName + "_" + documentNumber + "_" + elsAccount);
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", detailId);
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", elsAccount);
        paramObj.put("jobImplName", jobName);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        // 删除已存在的
        inquriyInvokeJobRpcService.deleteJob(job);
        // 重新创建
        inquriyInvokeJobRpcService.createJob(job);

    }


    /**
     * 评审标准结束定时器
     *
     * @param elsAccount               租户
     * @param priceEvaluationStandardId 到期采购价格评审标准主表ID
     * @param documentCode             到期采购价格评审标准主表业务编号
     * @param time                     到期时间
     */
    public static void createEndJob(String elsAccount, String priceEvaluationStandardId,String documentCode, Date time) {

            createJob(elsAccount, priceEvaluationStandardId, documentCode, time, PRICE_EVALUATION_STANDER_END_JOB);

    }




}
