/*
 * Reacts to workflow callbacks for a purchase tender project's approval by moving the project head
 * and its subpackages through matching statuses. Process start marks every subpackage of the
 * project as under audit and then the head as under audit; rejection sets the head and then the
 * subpackages to rejected; cancellation returns both to new. Completion marks the head finished
 * and then publishes the project through the head service. Every status change on the head goes
 * through updateAuditStatus, which also records the workflow's process instance id, while
 * task-level and invalidation callbacks change nothing.
 */
package com.selbelor.modules.tender.project.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;

@RpcService("purchaseTenderAuditCallBackServiceImpl")
public class PurchaseTenderProjectAdapter implements WorkflowAuditOptCallBackService {

    @Resource
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;
    @Resource
    private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

        // 采购项目发起审批时，分包状态变为审批中
        List<PurchaseTenderProjectSubpackageInfo> PurchaseTenderProjectSubpackageInfoList = purchaseTenderProjectSubpackageInfoService.selectByMainId(flowCallbackDTO.getBusinessId());
        // The callback's business id is the same id that updateAuditStatus uses to load the head,
        // so here it selects that project's subpackages by main id; statuses are set in memory and
        // persisted together in one batch on the next line.
        PurchaseTenderProjectSubpackageInfoList.parallelStream().forEach(item -> item.setStatus(TenderProjectSubpackageStatusEnum.AUDIT_DOING.getValue()));
        purchaseTenderProjectSubpackageInfoService.updateBatchById(PurchaseTenderProjectSubpackageInfoList);

        // 采购项目变为审核中
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    /**
     * Task creation and task completion leave project and subpackages unchanged; only
     * process-level events move statuses here.
     */
    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The finished status is written before publish is called with the same project id;
        // subpackage statuses are not touched on completion.
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        purchaseTenderProjectHeadService.publish(flowCallbackDTO.getBusinessId());
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
        // 采购项目审批拒绝，分包状态变为审批拒绝
        List<PurchaseTenderProjectSubpackageInfo> PurchaseTenderProjectSubpackageInfoList = purchaseTenderProjectSubpackageInfoService.selectByMainId(flowCallbackDTO.getBusinessId());
        PurchaseTenderProjectSubpackageInfoList.parallelStream().forEach(item -> item.setStatus(TenderProjectSubpackageStatusEnum.AUDIT_REJECT.getValue()));
        purchaseTenderProjectSubpackageInfoService.updateBatchById(PurchaseTenderProjectSubpackageInfoList);

    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
        // 撤回时，分包状态变为新建
        List<PurchaseTenderProjectSubpackageInfo> PurchaseTenderProjectSubpackageInfoList = purchaseTenderProjectSubpackageInfoService.selectByMainId(flowCallbackDTO.getBusinessId());
        PurchaseTenderProjectSubpackageInfoList.parallelStream().forEach(item -> item.setStatus(TenderProjectSubpackageStatusEnum.NEW.getValue()));
        purchaseTenderProjectSubpackageInfoService.updateBatchById(PurchaseTenderProjectSubpackageInfoList);

    }

    /**
     * Returns the project head loaded by id as the map produced by SrmUtil.toJSONObject.
     */
    public Map<String, Object> getById(String id) {
        PurchaseTenderProjectHeadVO head = purchaseTenderProjectHeadService.queryById(id);
        return SrmUtil.toJSONObject(head);
    }

    /**
     * Re-reads the head by the callback's business id instead of using an earlier copy, stamps it
     * with the process instance id as flow id and the given audit status, and writes it back by
     * id; for example a reject callback stores AUDIT_REJECT together with that process instance
     * id.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        PurchaseTenderProjectHeadVO updateHead = purchaseTenderProjectHeadService.queryById(flowCallbackDTO.getBusinessId());
        updateHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        updateHead.setAuditStatus(auditStatus);
        purchaseTenderProjectHeadService.updateById(updateHead);
    }
}
