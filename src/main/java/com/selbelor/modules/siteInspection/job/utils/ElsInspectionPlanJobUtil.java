/*
 * Static helpers that schedule and remove the one-shot scheduled job that starts an inspection
 * plan. Both go through an RPC service taken from the Spring context. createJob builds a job key
 * from the plan number and tenant, and deleteJob expects that same key to find the job again.
 */
package com.selbelor.modules.siteInspection.job.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;
import com.selbelor.modules.siteInspection.rpc.InspectionPlanInvokeJobRpcService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElsInspectionPlanJobUtil {

    private final static Logger log = LoggerFactory.getLogger(ElsInspectionPlanJobUtil.class);

    /**
     * Resolved during class initialization, so the Spring context must be ready before this class
     * is first touched.
     */
    private static InspectionPlanInvokeJobRpcService inspectionPlanInvokeJobRpcService = SpringContextUtils.getBean(InspectionPlanInvokeJobRpcService.class);

    /**
     * 定时器Job名称
     */
    public static final String PLAN_START_JOB = "srmInspectionPlanBeginJobServiceImpl";

    /**
     * 创建定时任务
     *
     * @param head 主表信息
     * @param time 日期
     */
    public static void createJob(ElsInspectionPlanHead head, Date time) {
        String elsAccount = TenantContext.getTenant();
        //创建定时器
        String cron = DateUtils.formatDate(time, "ss mm HH dd MM ? yyyy");
        QuartzJobDTO job = new QuartzJobDTO();
        job.setCronExpression(cron);
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        // Plan number "P1" under tenant "T" gives "srmInspectionPlanBeginJobServiceImpl_P1_T". The
        // same key is also placed in the job parameters.
        job.setJobNameKey(PLAN_START_JOB + "_" + head.getPlanNumber() + "_" + elsAccount);
        JSONObject paramObj = new JSONObject();
        paramObj.put("id", head.getId());
        paramObj.put("jobKey", job.getJobNameKey());
        paramObj.put("tenantId", elsAccount);
        paramObj.put("jobImplName", PLAN_START_JOB);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(elsAccount);
        // Failures are only logged, so the caller carries on without knowing no job was created.
        try {
            inspectionPlanInvokeJobRpcService.createJob(job);
        } catch (Exception e) {
            log.error(e.getMessage());
        }
    }

    public static void deleteJob(String jobKey) {
        //删除定时器
        List<QuartzJobDTO> jobList = inspectionPlanInvokeJobRpcService.findJobList(jobKey);
        // An empty result does nothing. When several jobs share the key, only the first one
        // returned is deleted.
        if (!jobList.isEmpty()) {
            inspectionPlanInvokeJobRpcService.deleteJob(jobList.get(0));
        }
    }

}
