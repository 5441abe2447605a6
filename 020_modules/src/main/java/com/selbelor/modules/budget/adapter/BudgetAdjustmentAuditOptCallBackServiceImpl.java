/*
 * Keeps a budget adjustment's audit status in step with its workflow and, once approval completes,
 * applies the adjusted amount to the linked budget. Each callback finds the adjustment by the
 * callback's business id. Start, completion, rejection and cancellation each write a status
 * through updateAuditStatus. Task creation, task completion and invalidation leave the record
 * unchanged. On completion the budget's actual budget and available amount are recalculated and
 * saved, and then its adjustment totals are refreshed. getById lets the workflow side read the
 * adjustment as a key-value map.
 */
package com.selbelor.modules.budget.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.budget.entity.BudgetAdjustment;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.mapper.BudgetAdjustmentMapper;
import com.selbelor.modules.budget.service.BudgetAdjustmentService;
import com.selbelor.modules.budget.service.BudgetManageService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("budgetAdjustmentAuditDubboAdapter")
public class BudgetAdjustmentAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {

    @Autowired
    private BudgetAdjustmentMapper budgetAdjustmentMapper;

    @Autowired
    private BudgetAdjustmentService budgetAdjustmentService;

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
        // The status is marked finished before the budget is touched, so it is already written
        // when the amount update below runs.
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        //更新预算表
        //预算调整表id
        String businessId = flowCallbackDTO.getBusinessId();
        // The business id of this callback is the adjustment's own id, and getBudgetId on the
        // adjustment leads to the budget record.
        BudgetAdjustment budgetAdjustment = budgetAdjustmentService.getById(businessId);
        //预算管理id
        BudgetManage budgetManage = budgetManageService.getById(budgetAdjustment.getBudgetId());
        //实际预算金额
        budgetManage.setActualBudget(budgetAdjustment.getAdjustedAmount());
        //实际可用金额
        budgetManage.setAvailableAmount(budgetManage.getActualBudget().subtract(budgetManage.getActualUsedAmount()).subtract(budgetManage.getOccupiedAmount()));
        // The available amount is the new actual budget minus the actual used amount minus the
        // occupied amount. For example, an adjusted amount of 1000 with 300 used and 200 occupied
        // gives 500. The budget is saved first, and only then are its adjustment totals refreshed
        // by budget id.
        budgetManageService.updateBudgetManage(budgetManage);
        //数据写入 (总预算调整金额|累计预算调整次数)
        budgetManageService.updateAdjustmentAmount(budgetAdjustment.getBudgetId());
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
        BudgetAdjustment head = budgetAdjustmentService.getById(id);
        if (head != null) {
            // A found adjustment is returned as a JSON-style map; an unknown id returns null.
            return SrmUtil.toJSONObject(head);
        }
        return null;
    }

    /**
     * A fresh entity holding only the id and the new status is passed to updateById, so the stored
     * record is never read first and none of its other fields is set here.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        BudgetAdjustment head = new BudgetAdjustment();
        head.setId(flowCallbackDTO.getBusinessId());
        head.setAuditStatus(auditStatus);
        budgetAdjustmentMapper.updateById(head);
    }

}
