/*
 * Receives workflow callbacks for an approval flow on a purchase LP solve head and writes the
 * matching audit status back to that head row. Starting the process marks it in progress,
 * completing marks it finished, rejecting marks it rejected, and cancelling returns it to new.
 * Task creation, task completion and invalidation change nothing. Each status write also stores
 * the process instance id as the flow id, and getById lets the workflow side read the head as a
 * map.
 */
package com.selbelor.modules.lp.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.lp.entity.PurchaseLpSolveHead;
import com.selbelor.modules.lp.mapper.PurchaseLpSolveHeadMapper;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 线性规划管理求解审批回调，同步求解头的审批状态
 */
@RpcService("lpSolveManageAuditOptCallBackDubboleServiceImpl")
public class LpSolveManageSubmitAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {

    /**
     * Mapper for the purchase solve head table, the only store this callback uses for both status
     * writes and getById.
     */
    @Autowired
    PurchaseLpSolveHeadMapper purchaseLpSolveHeadMapper;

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

    /**
     * 撤销审批时，将审批状态恢复为新建
     *
     * @param flowCallbackDTO
     */
    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        PurchaseLpSolveHead head = purchaseLpSolveHeadMapper.selectById(id);
        return SrmUtil.toJSONObject(head);
    }

    /**
     * Builds a new head holding only the business id as key, the given status and the process
     * instance id, then updates by that id. Other fields stay null on this object, and a repeated
     * callback just writes the same values again.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        PurchaseLpSolveHead head = new PurchaseLpSolveHead();
        head.setId(flowCallbackDTO.getBusinessId());
        head.setAuditStatus(auditStatus);
        head.setFlowId(flowCallbackDTO.getProcessInstanceId());
        purchaseLpSolveHeadMapper.updateById(head);
    }
}
