/*
 * Scheduled job that turns one site inspection plan into inspection documents and then removes its
 * own schedule. The job parameter is a JSON string carrying id, an optional tenantId and jobKey.
 * The steps run in a fixed order: validate the input, set the tenant, call the plan service's
 * generateInspection, then delete the job.
 */
package com.selbelor.modules.siteInspection.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;
import com.selbelor.modules.siteInspection.job.utils.ElsInspectionPlanJobUtil;
import com.selbelor.modules.siteInspection.service.impl.ElsInspectionPlanHeadServiceImpl;

import lombok.extern.slf4j.Slf4j;

/**
 * 定时启动任务：现场考察计划生成现场考察单
 */
@Slf4j
@RpcService("srmInspectionPlanBeginJobServiceImpl")
public class SrmInspectionPlanBeginJobDubboServiceImpl implements JobRpcService {

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void execute(String parameter) {

        log.info("考察计划生成现场考察单开启定时任务 srmInspectionPlanBeginJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);

        // A null or empty parameter only logs and returns, so nothing is generated and the job is
        // not deleted; malformed JSON makes parseObject throw instead.
        if(StrUtil.isEmpty(parameter)){
            log.error("parameter must not be null.");
            return;
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        // isEmpty only rejects null or "", so an id made of spaces passes and is handed on.
        if(StrUtil.isEmpty(id)){
            log.error("parameter must contain id.");
            return;
        }

        // Any blank tenantId, including whitespace, falls back to "100000"; e.g. {"id":"a"} runs
        // under tenant 100000.
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        // The tenant must be set before the service call so the generation runs in that tenant's
        // context.
        TenantContext.setTenant(tenantId);

        ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
        ElsInspectionPlanHead inspectionPlanHead = new ElsInspectionPlanHead();
        inspectionPlanHead.setId(id);
        // The plan head passed in carries only the id; any other data must be loaded by the
        // service.
        planHeadService.generateInspection(inspectionPlanHead);

        String jobKey = paramObj.getString("jobKey");
        // Reached only when generation returns normally; if it throws, the job is kept and the
        // exception leaves execute.
        ElsInspectionPlanJobUtil.deleteJob(jobKey);

        log.info("考察计划生成现场考察单定时任务 SrmEbiddingBeginJobDubboServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }


}
