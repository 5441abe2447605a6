/*
 * All four workflow callbacks delegate to one updateAuditStatus, which writes the result audit
 * status by id and decides from that value alone whether to enable the standard. Reject and cancel
 * therefore never revert an already enabled standard; they only overwrite the audit status.
 * getDataById gives the workflow a JSON copy of the standard.
 */
package com.selbelor.modules.siteInspection.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.siteInspection.constants.SiteInspectionConstant;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 检验标准发布审批回调：发布需审批的标准保持新建（状态 0）直到审批通过，通过后生效（状态 1）；其余回调只写回审批状态。
 */
@Service("inspectionStandardAdapter")
public class InspectionStandardAdapter implements AuditOptCallBackService {

    @Autowired
    private ElsInspectionStandardHeadService elsInspectionStandardHeadService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus());
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus());
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus());
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateAuditStatus(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus());
    }

    @Override
    public JSONObject getDataById(String id) {
        // Round-trips the entity through a JSON string to turn it into a JSONObject.
        return JSON.parseObject(JSON.toJSONString(elsInspectionStandardHeadService.getById(id)));
    }

    private void updateAuditStatus(String id, String auditStatus) {
        LambdaUpdateWrapper<ElsInspectionStandardHead> wrapper = new LambdaUpdateWrapper<ElsInspectionStandardHead>()
                .eq(ElsInspectionStandardHead::getId, id).set(ElsInspectionStandardHead::getResultAuditStatus, auditStatus);
        // The check sits here rather than in completeCallBack, so any callback that reports
        // AUDIT_FINISH enables the standard. For example, completeCallBack with a rejected status
        // writes only the audit status.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            wrapper.set(ElsInspectionStandardHead::getStatus, SiteInspectionConstant.INSPECTION_STANDARD_STATUS_ENABLE);
        }
        elsInspectionStandardHeadService.update(wrapper);
    }
}
