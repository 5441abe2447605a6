/*
 * Receives workflow audit callbacks for tender project approval records and writes the resulting
 * audit status and source status back to the record. The start, complete, reject and cancel
 * callbacks each pass a fixed audit status to updateAuditStatus. Task creation, task completion
 * and invalidation callbacks do nothing. getById lets the workflow side read a record as a map.
 */
package com.selbelor.modules.tender.approval.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.enumerate.TenderProjectApprovalStateEnum;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import javax.annotation.Resource;

import java.util.Map;

@RpcService("tenderProjectApprovalAuditCallBackServiceImpl")
public class TenderProjectApprovalAdapter implements WorkflowAuditOptCallBackService {

    @Resource
    private TenderProjectApprovalHeadService approvalHeadService;


    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Starting a process falls to the final else branch in updateAuditStatus, so the source
        // status becomes NOT_ISSUE.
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
        // Cancelling resets the audit status to new, and the source status becomes NEW, the same
        // as after a rejection.
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        TenderProjectApprovalHead record = (TenderProjectApprovalHead)approvalHeadService.getById(id);
        return SrmUtil.toJSONObject(record);
    }


    public void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // Builds a partial record from the callback instead of loading the stored one; the
        // business id from the callback selects which record is updated.
        TenderProjectApprovalHead tenderProjectApprovalHead = new TenderProjectApprovalHead();
        tenderProjectApprovalHead.setId(flowCallbackDTO.getBusinessId());
        tenderProjectApprovalHead.setFlowId(flowCallbackDTO.getProcessInstanceId());

        // Mapping: AUDIT_FINISH gives ISSUE, AUDIT_REJECT and AUDIT_NEW give NEW, and any other
        // value, including AUDIT_DOING from a process start, gives NOT_ISSUE.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)){
            tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.ISSUE.getValue());
        }else if(AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)){
            tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.NEW.getValue());
        }else if(AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)){
            tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.NEW.getValue());
        }else{
            tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.NOT_ISSUE.getValue());
        }

        tenderProjectApprovalHead.setAuditStatus(auditStatus);
        // Writes the id, flow id and both statuses set above, keyed by the business id from the
        // callback.
        approvalHeadService.updateById(tenderProjectApprovalHead);
    }

}
