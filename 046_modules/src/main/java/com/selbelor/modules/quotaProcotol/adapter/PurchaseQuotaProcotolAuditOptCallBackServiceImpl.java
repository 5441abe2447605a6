/*
 * Keeps a quota protocol document's audit status in step with its workflow process. The start,
 * approval, rejection and cancellation callbacks each pass a different status to
 * updateAuditStatus. The task creation, task completion and invalidation callbacks do nothing.
 * updateAuditStatus loads the head by the callback's business id, writes only the status and
 * process instance id, and submits the loaded head when the status is the approved one. getById
 * lets the workflow side read a head as a JSON map.
 */
package com.selbelor.modules.quotaProcotol.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 配额协议审批回调实现类
 */
@RpcService("purchaseQuotaProcotolAuditAdapter")
@Slf4j
public class PurchaseQuotaProcotolAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {

    /**
     * Head service used to load a document, to write its partial status update and, after
     * approval, to submit it.
     */
    @Autowired
    private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;

    /**
     * 流程启动时回调（审核中）
     *
     * @param flowCallbackDTO
     */
    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Starting a process moves the document into the in-audit status.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    /**
     * Creating a task does not change the document's status.
     */
    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    /**
     * Finishing a single task leaves the status alone; only the end of the whole process changes
     * it.
     */
    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    /**
     * 流程审批通过
     *
     * @param flowCallbackDTO
     */
    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // This is the only callback whose status makes updateAuditStatus also submit the document
        // after writing the status.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
    }

    /**
     * Invalidating a process does not change the document's status.
     */
    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    /**
     * 流程驳回时回调
     *
     * @param flowCallbackDTO
     */
    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // A rejection writes the rejected status; nothing is submitted.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Cancelling the process puts the document back to the new status.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // Reads the head by its own id, without the existence check used by updateAuditStatus.
        PurchaseQuotaProtocolHead head = purchaseQuotaProtocolHeadService.getById(id);
        return SrmUtil.toJSONObject(head);
    }

    /**
     * 更新审核状态
     *
     * @param auditStatus
     * @param flowCallbackDTO
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // 查询单据
        PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = purchaseQuotaProtocolHeadService.getById(flowCallbackDTO.getBusinessId());
        // An unknown business id stops the callback with a translated error before any status is
        // written.
        if (purchaseQuotaProtocolHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        }
        // 更新审批状态
        PurchaseQuotaProtocolHead head = new PurchaseQuotaProtocolHead();
        // The update entity is built fresh, so it holds only id, audit status and process instance
        // id, and every other field stays unset.
        head.setId(flowCallbackDTO.getBusinessId());
        head.setAuditStatus(auditStatus);
        head.setFlowId(flowCallbackDTO.getProcessInstanceId());
        purchaseQuotaProtocolHeadService.updateById(head);
        // 审批通过后提交单据
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            // Passes the head loaded before the update, so this object still holds its earlier
            // audit status rather than the finished one.
            purchaseQuotaProtocolHeadService.submit(purchaseQuotaProtocolHead, null);
        }
    }
}
