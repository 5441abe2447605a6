/*
 * Mirrors workflow lifecycle events onto a budget record's audit status, using the callback's
 * business id as the budget id. Start, completion, rejection and cancellation map to the doing,
 * finish, reject and new statuses. Task events and invalidation do nothing. Unlike the adjustment
 * adapter, completion only changes the status and never touches any amount.
 */
package com.selbelor.modules.budget.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.mapper.BudgetManageMapper;
import com.selbelor.modules.budget.service.BudgetManageService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("budgetManageAuditDubboAdapter")
public class BudgetManageAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {

    @Autowired
    private BudgetManageMapper budgetManageMapper;

    @Autowired
    private BudgetManageService budgetManageService;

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
        // Completion only marks the budget finished; no amounts are recalculated here.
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
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // Loads the budget through the service and converts it to a map, or returns null when the
        // id is not found.
        BudgetManage head = budgetManageService.getById(id);
        if (head != null) {
            return SrmUtil.toJSONObject(head);
        }
        return null;
    }

    /**
     * Only the id and status are set on a new entity before updateById, so no other field of the
     * budget is loaded or assigned.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        BudgetManage head = new BudgetManage();
        head.setId(flowCallbackDTO.getBusinessId());
        head.setAuditStatus(auditStatus);
        budgetManageMapper.updateById(head);
    }

}
