package com.selbelor.modules.custom.adapter;

import com.selbelor.modules.custom.entity.PurchaseCustomFormHead;
import com.selbelor.modules.custom.service.PurchaseCustomFormHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 自定义业务单据（自定义表单）的审批回调：提交、通过、驳回、撤销时，单据的审批状态与流程ID随审批结果更新
 */
public abstract class BusinessCustomAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchaseCustomFormHeadService purchaseCustomFormHeadService;

    /**
     * All four callbacks do the same thing. The stored status comes from the workflow output, so
     * which callback fired is not recorded separately.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
    }

    /**
     * 只写审批状态与流程ID，单据的其他字段不变
     */
    private void updateStatus(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Only id, status and flow id are set. Under the default MyBatis-Plus strategy updateById
        // skips null fields, so other columns stay as they are. A businessId with no row updates
        // nothing and raises no error.
        PurchaseCustomFormHead head = new PurchaseCustomFormHead();
        head.setId(inputParamDTO.getBusinessId());
        head.setAuditStatus(outputParamDTO.getAuditStatus());
        head.setFlowId(outputParamDTO.getProcessRootId());
        purchaseCustomFormHeadService.updateById(head);
    }
}
