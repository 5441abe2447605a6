/*
 * Receives workflow callbacks for bidding change records and copies each process event onto the
 * change record's audit status. The start, complete, reject and cancel callbacks each pass a
 * status value to updateAuditStatus. That method writes the status and the process instance id
 * onto the record named by the callback's business id. The create-task, complete-task and invalid
 * callbacks do nothing. Only the completion path goes further: it publishes the change once the
 * finished status has been written, and getById lets the workflow read the record as a JSON map.
 */
package com.selbelor.modules.bidding.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChange;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseBiddingChangeAuditCallBackServiceImpl")
public class PurchaseBiddingChangeAdapter implements WorkflowAuditOptCallBackService {
    @Autowired
    private PurchaseBiddingChangeService purchaseBiddingChangeService;
    @Autowired
    private PurchaseBiddingChangeItemService purchaseBiddingChangeItemService;

    @SrmTransaction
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

    @SrmTransaction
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
        // A cancelled process puts the record back to the new audit status; there is no separate
        // cancelled value.
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        PurchaseBiddingChange head = purchaseBiddingChangeService.getById(id);
        if (head != null) {
            return SrmUtil.toJSONObject(head);
        }
        // Null when no change record has this id.
        return null;
    }

    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // A new entity with only the id, flow id and status set, so updateById targets the row by
        // business id without loading it first.
        PurchaseBiddingChange updateHead = new PurchaseBiddingChange();
        updateHead.setId(flowCallbackDTO.getBusinessId());
        updateHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        updateHead.setAuditStatus(auditStatus);
        purchaseBiddingChangeService.updateById(updateHead);
        // Publishing runs only for AUDIT_FINISH and only after the status write. For example, a
        // reject callback stops after the update, and a complete callback publishes a record that
        // already reads finished.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)){
            purchaseBiddingChangeService.publish(flowCallbackDTO.getBusinessId());
        }
    }
}
