/*
 * Keeps a supplier invitation code record in step with its approval workflow: each callback copies
 * the workflow's audit status, process root id and BPMN type onto the record whose id is the
 * workflow business id. Start, complete, reject and cancel all go through updateStatus, and
 * completion also calls handleLock once the audit status equals AUDIT_FINISH. getDataById returns
 * the record to the workflow as a JSONObject with its dictionary text filled in.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商注册 工作流回调方法
 */
@Slf4j
@Service
public class SupplierInviteRegisterAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    /**
     * Single service used for every read and write of the invitation code record in this class.
     */
    @Autowired
    private SupplierInvitationCodeService supplierInvitationCodeService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // The status write runs first and on every completion, so the record holds the final audit
        // status even when the outcome is not AUDIT_FINISH and handleLock is skipped.
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        //审核通过
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditOutputParamDTO.getAuditStatus())) {
            SupplierInvitationCode supplierInvitationCode = new SupplierInvitationCode();
            supplierInvitationCode.setId(auditInputParamDTO.getBusinessId());
            // 处理 编码失效
            supplierInvitationCodeService.handleLock(supplierInvitationCode);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        SupplierInvitationCode dbObj = supplierInvitationCodeService.getById(id);
        if (dbObj != null) {
            Result<?> result = Result.ok(dbObj);
            // The entity is wrapped in a Result so DictAspect can translate its dictionary codes;
            // the JSONObject cast below holds only if parseDictText has replaced the payload with
            // one, otherwise it throws ClassCastException.
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            return (JSONObject) result.getResult();
        }
        return null;
    }

    /**
     * 更新通用状态信息
     * @param inputParamVO
     * @param outputParamVO
     */
    public void updateStatus (AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A new entity is built rather than a loaded copy, carrying only the id and the three
        // workflow fields set below.
        SupplierInvitationCode updateObj = new SupplierInvitationCode();
        updateObj.setId(inputParamVO.getBusinessId());
        updateObj.setAuditStatus(outputParamVO.getAuditStatus());
        updateObj.setFlowId(outputParamVO.getProcessRootId());
        updateObj.setWorkFlowType(outputParamVO.getBpmnType());
        supplierInvitationCodeService.updateById(updateObj);
    }
}
