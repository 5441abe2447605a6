/*
 * Workflow approval callbacks for a purchase-side supplier rectification head. Starting a process
 * refuses a head already in approval and then marks it as in approval; completing marks it
 * finished and then publishes the head with its items, review team and attachments to the sale
 * side. Rejecting and cancelling only change the audit status. Every status write goes through
 * updateAuditStatus, which writes the status and flow code onto the head named by the callback's
 * business id. The task-level and invalidation callbacks write nothing.
 */
package com.selbelor.modules.quality.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.mapper.PurchaseRetificationReviewTeamMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 供应商整改单审批回调
 */
@RpcService("supplierRetificationAuditRpcAdapter")
public class SupplierRetificationAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private PurchaseSupplierRectificationReportHeadMapper purchaseSupplierRectificationReportHeadMapper;
    @Autowired
    private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;
    @Resource
    private PurchaseSupplierRectificationReportItemMapper purchaseSupplierRectificationReportItemMapper;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PurchaseRetificationReviewTeamMapper purchaseRetificationReviewTeamMapper;

    /**
     * Marks the head as in approval, and refuses a second submit while one is running.
     */
    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The business id is the purchase head id; it is used both to read the head and, in
        // updateAuditStatus, to update the same row.
        String bussinessId = flowCallbackDTO.getBusinessId();

        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadService.getById(bussinessId);
        // A missing head gives null here and fails on this line before any status is written.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(purchaseSupplierRectificationReportHead.getPreAuditStatus())) {
            // Only the in-approval status blocks a submit, so a head that was rejected, finished
            // or cancelled back to new can start a new process.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFIOIOGUQLsWxOVBDJUz_9e87c37c", "当前单据已经已经处于流程中，不能重复提交审批"));
        }
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    /**
     * Task creation leaves the head's audit status unchanged.
     */
    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    /**
     * Task completion leaves the head's audit status unchanged; only the process-level callbacks
     * move the status.
     */
    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    /**
     * Status is set to finished before publishing, so the purchase head carries the finished
     * status when it is published to the sale side.
     */
    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        sendSupplierRetificationToSale(flowCallbackDTO.getBusinessId());
    }

    /**
     * Invalidation writes no status, so the head keeps whatever status it had when the process was
     * invalidated.
     */
    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    /**
     * 供应商整改回复发布至销方【销方-供应商整改回复表】
     */
    private void sendSupplierRetificationToSale(String businessId) {
        // All four loads use the same business id, as the head id here and as the main id for
        // items, attachments and the review team.
        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadMapper.selectById(businessId);
        List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList = purchaseSupplierRectificationReportItemMapper.selectByMainId(businessId);
        // Attachments come from the base service over RPC rather than from a local mapper.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(businessId);
        List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(businessId);
        SpringContextUtils.getBean(PurchaseSupplierRectificationReportHeadService.class).publish(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportItemList, purchaseRetificationReviewTeamList, purchaseAttachmentList);
    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The flow code is set to the process instance id as on any other status change, so a
        // rejected head still points at its process.
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    /**
     * Cancelling returns the head to new and clears its flow code, so it can be submitted again.
     */
    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        PurchaseSupplierRectificationReportHead head = purchaseSupplierRectificationReportHeadMapper.selectById(id);
        return SrmUtil.toJSONObject(head);
    }

    /**
     * Builds an object carrying only the id, status and flow code, so the by-id update leaves
     * other columns as they are.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        PurchaseSupplierRectificationReportHead supplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
        supplierRectificationReportHead.setId(flowCallbackDTO.getBusinessId());
        supplierRectificationReportHead.setPreAuditStatus(auditStatus);
        // Each status change records the current process instance id as the flow code, replacing
        // the earlier value.
        supplierRectificationReportHead.setPreFlowCode(flowCallbackDTO.getProcessInstanceId());
        // 清空流程实例id
        if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus) && flowCallbackDTO.getProcessInstanceId() != null) {
            // For example, cancelling with instance id "p1" writes status new with an empty flow
            // code instead of "p1". When the instance id is null the field is already null, so the
            // check only matters for replacing a real id.
            supplierRectificationReportHead.setPreFlowCode("");
        }
        purchaseSupplierRectificationReportHeadMapper.updateById(supplierRectificationReportHead);
    }

}
