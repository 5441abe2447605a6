/*
 * Receives workflow callbacks for purchase reconciliation confirmations and mirrors the process
 * state onto the record's audit status. Start, completion, rejection and cancellation each map to
 * one status value and go through one shared update. Task creation, task completion and
 * invalidation leave the record untouched. The workflow can also read the record back by id as a
 * map.
 */
package com.selbelor.modules.confirm.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationMapper;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseReconciliationConfirmationAuditDubboAdapter")
public class PurchaseReconciliationConfirmationAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchaseReconciliationConfirmationMapper purchaseReconciliationConfirmationMapper;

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
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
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
        // Cancellation resets the status to the new value rather than to a final one.
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // The record is looked up by primary key and converted by SrmUtil into a map for the
        // workflow side.
        PurchaseReconciliationConfirmation head = purchaseReconciliationConfirmationMapper.selectById(id);
        return SrmUtil.toJSONObject(head);
    }

    /**
     * Builds a fresh entity holding only the business id, the new status and the process instance
     * id, then updates the row with that id.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        PurchaseReconciliationConfirmation head = new PurchaseReconciliationConfirmation();
        head.setId(flowCallbackDTO.getBusinessId());
        head.setAuditStatus(auditStatus);
        // The flow id is written on every status change, so the record always points at the
        // process instance that last changed it.
        head.setFlowId(flowCallbackDTO.getProcessInstanceId());
        purchaseReconciliationConfirmationMapper.updateById(head);
    }
}
