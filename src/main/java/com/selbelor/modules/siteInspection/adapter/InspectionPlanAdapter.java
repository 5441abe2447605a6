/*
 * All four workflow callbacks go through updateAuditStatus, which writes the result audit status
 * by id and writes the plan status only when it is given a non-null value. Only completeCallBack
 * with AUDIT_FINISH passes a status. It then reloads the plan and schedules a job at
 * autoExecuteDate when createMethod is "1". getDataById gives the workflow a JSON copy of the
 * plan.
 */
package com.selbelor.modules.siteInspection.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.siteInspection.constants.SiteInspectionConstant;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;
import com.selbelor.modules.siteInspection.job.utils.ElsInspectionPlanJobUtil;
import com.selbelor.modules.siteInspection.service.ElsInspectionPlanHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 考察计划审批回调（业务类型 inspectionPlan）：审批通过的计划生效（状态 1），自动创建的计划随之建立定时任务，
 * 与无需审批的提交相同；其余回调只写回审批状态。
 */
@Service("inspectionPlanAdapter")
public class InspectionPlanAdapter implements AuditOptCallBackService {

    @Autowired
    private ElsInspectionPlanHeadService elsInspectionPlanHeadService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus(), null);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Any completion other than AUDIT_FINISH records only the audit status and leaves the plan
        // status unchanged.
        if (!AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus(), null);
            return;
        }
        updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus(), SiteInspectionConstant.ELS_INSPECTION_PLAN_HEAD_STATUS_WAIT_TO_EXECUTE);
        // The plan is read after the update, so the record passed to createJob already carries the
        // new status.
        ElsInspectionPlanHead planHead = elsInspectionPlanHeadService.getById(inputParamDTO.getBusinessId());
        if ("1".equals(planHead.getCreateMethod())) {
            ElsInspectionPlanJobUtil.createJob(planHead, planHead.getAutoExecuteDate());
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus(), null);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus(), null);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Round-trips the entity through a JSON string to turn it into a JSONObject.
        return JSON.parseObject(JSON.toJSONString(elsInspectionPlanHeadService.getById(id)));
    }

    private void updateAuditStatus(String id, String auditStatus, String status) {
        LambdaUpdateWrapper<ElsInspectionPlanHead> wrapper = new LambdaUpdateWrapper<ElsInspectionPlanHead>()
                .eq(ElsInspectionPlanHead::getId, id).set(ElsInspectionPlanHead::getResultAuditStatus, auditStatus);
        // A null status means the status column is left as it is, not set to null.
        if (status != null) {
            wrapper.set(ElsInspectionPlanHead::getStatus, status);
        }
        elsInspectionPlanHeadService.update(wrapper);
    }
}
