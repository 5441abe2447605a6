/*
 * Handles workflow callbacks for payment plans and is registered as
 * purchasePaymentPlanHeadAuditAdapter. Process start, rejection and cancellation set AUDIT_DOING,
 * AUDIT_REJECT and AUDIT_NEW through updateAuditStatus. Completion sets the plan status to
 * PUBLISHED together with AUDIT_FINISH in one update. Every write first loads the full plan by
 * business id and changes only its status fields and flow id before calling updateById.
 */
package com.selbelor.modules.finance.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;
import com.selbelor.modules.finance.enumerate.PaymentPlanStatusEnum;
import com.selbelor.modules.finance.service.PurchasePaymentPlanHeadService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 审批付款计划后续操作
 */
@Slf4j
@RpcService("purchasePaymentPlanHeadAuditAdapter")
public class PurchasePaymentPlanHeadAdapter implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchasePaymentPlanHeadService purchasePaymentPlanHeadService;


    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Plan status and audit status are changed on the same loaded entity and saved by one
        // updateById, so the plan cannot reach AUDIT_FINISH without also being PUBLISHED.
        PurchasePaymentPlanHead head = purchasePaymentPlanHeadService.getById(flowCallbackDTO.getBusinessId());
        head.setPaymentPlanStatus(PaymentPlanStatusEnum.PUBLISHED.getValue());
        head.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        head.setFlowId(flowCallbackDTO.getProcessInstanceId());
        purchasePaymentPlanHeadService.updateById(head);
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        PurchasePaymentPlanHead head = purchasePaymentPlanHeadService.getById(id);
        if(head != null) {
            // Null is returned when no plan has this id. Otherwise the entity is converted to a
            // map with no dictionary translation.
            return SrmUtil.toJSONObject(head);
        }
        return null;
    }


    /**
     * This method is public, and it reads the plan by business id so that the write carries the
     * whole stored record.
     */
    public void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        PurchasePaymentPlanHead head = purchasePaymentPlanHeadService.getById(flowCallbackDTO.getBusinessId());
        head.setAuditStatus(auditStatus);
        head.setFlowId(flowCallbackDTO.getProcessInstanceId());
        purchasePaymentPlanHeadService.updateById(head);
    }
}
