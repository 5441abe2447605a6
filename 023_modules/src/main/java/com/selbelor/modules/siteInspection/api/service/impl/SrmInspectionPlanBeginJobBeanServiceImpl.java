/*
 * Runs as a scheduled job that turns one inspection plan into site inspection documents and then
 * deletes its own job. The JSON parameter must carry an id, and it may also carry tenantId and
 * jobKey. The tenant is set before the plan service is fetched and called, so generation runs
 * under that tenant. The job is deleted only after generateInspection returns without throwing.
 */
package com.selbelor.modules.siteInspection.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;
import com.selbelor.modules.siteInspection.job.utils.ElsInspectionPlanJobUtil;
import com.selbelor.modules.siteInspection.service.impl.ElsInspectionPlanHeadServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("srmInspectionPlanBeginJobServiceImpl")
public class SrmInspectionPlanBeginJobBeanServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(SrmInspectionPlanBeginJobBeanServiceImpl.class);

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void execute(String parameter) {
        log.info("考察计划生成现场考察单开启定时任务 srmInspectionPlanBeginJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // An empty parameter only logs and returns, so no tenant is set and no job is deleted.
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        // Malformed JSON makes parseObject throw, which ends the run before any tenant is set.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        if (StrUtil.isEmpty(id)) {
            log.error("parameter must contain id.");
            return;
        }
        // A blank or absent tenantId falls back to the literal "100000". For example, {"id":"a"}
        // runs under 100000.
        String tenantId= StrUtil.isBlank(paramObj.getString("tenantId"))?"100000":paramObj.getString("tenantId");

        TenantContext.setTenant(tenantId);
        ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
        ElsInspectionPlanHead inspectionPlanHead = new ElsInspectionPlanHead();
        inspectionPlanHead.setId(id);
        // Only the id is filled on the new head object, so generateInspection receives nothing
        // else from the parameter.
        planHeadService.generateInspection(inspectionPlanHead);

        String jobKey = paramObj.getString("jobKey");
        // jobKey is read only here, and if the parameter lacks it, null is passed to deleteJob.
        ElsInspectionPlanJobUtil.deleteJob(jobKey);
        log.info("考察计划生成现场考察单定时任务 SrmEbiddingBeginJobDubboServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);

    }



}
