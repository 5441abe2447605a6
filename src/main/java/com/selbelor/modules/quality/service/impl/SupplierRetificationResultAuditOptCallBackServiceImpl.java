/*
 * Handles workflow callbacks for the audit of a supplier rectification result. Process start,
 * completion, rejection and cancellation each pass an audit status to updateStatus. Task creation,
 * task completion and invalidation change no data. updateStatus first writes to the purchase-side
 * report head whose id is the callback's business id, then copies the rectification status onto
 * the sale-side heads whose relation id equals that same business id. getById returns one
 * sale-side head as a map for the workflow.
 */
package com.selbelor.modules.quality.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.eightReport.rpc.service.InvokeMainDataRpcService;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.enumerate.SupplierRectificationStatusEnum;
import com.selbelor.modules.quality.mapper.PurchaseRetificationReviewTeamMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportHeadMapper;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The RpcService annotation registers this implementation of WorkflowAuditOptCallBackService under
 * the given name.
 */
@RpcService("supplierRetificationResultAuditRpcAdapter")
public class SupplierRetificationResultAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private PurchaseSupplierRectificationReportHeadMapper purchaseSupplierRectificationReportHeadMapper;
    @Resource
    private PurchaseSupplierRectificationReportItemMapper purchaseSupplierRectificationReportItemMapper;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PurchaseRetificationReviewTeamMapper purchaseRetificationReviewTeamMapper;
    @Resource
    private SaleSupplierRectificationReportHeadMapper saleSupplierRectificationReportHeadMapper;
    @Resource
    private InvokeMainDataRpcService invokeMainDataRpcService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Starting the flow marks the result audit as in progress. Every callback that writes
        // passes the same EVALUATIONED rectification status, so the audit status is the only thing
        // that differs between them.
        updateStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO,SupplierRectificationStatusEnum.EVALUATIONED.getValue());
    }

    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
        // 创建节点回调
    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
        // 完成节点回调
    }

    /**
     * On completion the result audit becomes finished, and the process instance id is stored again
     * as the result flow code.
     */
    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        //流程完成回调
        updateStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO,SupplierRectificationStatusEnum.EVALUATIONED.getValue());
    }

    /**
     * Unlike cancellation, invalidation leaves both report heads as they are.
     */
    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        /*流程作废回调*/
    }

    /**
     * On rejection the audit status is set to rejected, while the rectification status is still
     * written as EVALUATIONED.
     */
    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        /* 流程拒绝回调*/
        updateStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO,SupplierRectificationStatusEnum.EVALUATIONED.getValue());
    }

    /**
     * On cancellation the audit status goes back to new, so the result can be submitted again
     * under a fresh process instance id.
     */
    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        /* 流程取消回调*/
        updateStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO,SupplierRectificationStatusEnum.EVALUATIONED.getValue());
    }

    /**
     * 获取业务数据
     */
    @Override
    public Map<String, Object> getById(String id) {
        // Reads from the sale-side table using the id the workflow passes in, while the status
        // updates are keyed on the purchase-side id.
        SaleSupplierRectificationReportHead head = saleSupplierRectificationReportHeadMapper.selectById(id);
        return SrmUtil.toJSONObject(head);
    }

    /**
     * The business id in the callback is the purchase head's primary key, and also the relation id
     * stored on the matching sale heads.
     */
    private void updateStatus(String auditStatus,FlowCallBackDTO flowCallbackDTO,String rectificationStatus){
        // Builds a new entity carrying only the id and the three fields set below, so updateById
        // targets that one row by its key.
        PurchaseSupplierRectificationReportHead supplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
        supplierRectificationReportHead.setId(flowCallbackDTO.getBusinessId());
        supplierRectificationReportHead.setResultAuditStatus(auditStatus);
        supplierRectificationReportHead.setResultFlowCode(flowCallbackDTO.getProcessInstanceId());
        supplierRectificationReportHead.setRectificationStatus(rectificationStatus);
        purchaseSupplierRectificationReportHeadMapper.updateById(supplierRectificationReportHead);

        // 同步销售方整改报告头的状态
        UpdateWrapper<SaleSupplierRectificationReportHead> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().set(SaleSupplierRectificationReportHead::getRectificationStatus, rectificationStatus);
        updateWrapper.lambda().set(SaleSupplierRectificationReportHead::getRectificationConclusion, supplierRectificationReportHead.getRectificationConclusion());
        updateWrapper.lambda().eq(SaleSupplierRectificationReportHead::getRelationId, flowCallbackDTO.getBusinessId());
        // Passing a null entity means only the columns set on the wrapper are written. Zero, one
        // or several sale heads may match the relation id, and no error is raised when none match.
        saleSupplierRectificationReportHeadMapper.update(null, updateWrapper);
    }
}
