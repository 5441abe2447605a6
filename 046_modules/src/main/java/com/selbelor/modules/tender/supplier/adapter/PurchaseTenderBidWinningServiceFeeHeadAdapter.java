/*
 * Receives workflow callbacks for the purchaser's approval of a winning-bid service fee and
 * mirrors each outcome onto the fee head record. The start, complete, reject and cancel callbacks
 * first write the audit status and process instance id through updateAuditStatus. The complete,
 * reject and cancel callbacks then set the payment status on a copy of the record and pass it to
 * headService.publish. The task-level and invalidation callbacks do nothing, and getById lets the
 * workflow side read the record as a map.
 */
package com.selbelor.modules.tender.supplier.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginHeadStatusEnum;
import com.selbelor.modules.tender.sale.service.PurchaseTenderBidWinningServiceFeeHeadService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import javax.annotation.Resource;

import java.util.Map;

/**
 * @desc 中标服务费-采购商审批
 */
@RpcService("bidwinningservicefeeauditcallbackserviceimpl")
public class PurchaseTenderBidWinningServiceFeeHeadAdapter implements WorkflowAuditOptCallBackService  {

    @Resource
    private PurchaseTenderBidWinningServiceFeeHeadService headService;


    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Starting a process only marks the record as under audit and links it to the process
        // instance; the payment status is left untouched.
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
        // 审批完成后的流程
        PurchaseTenderBidWinningServiceFeeHead dbBidWinningServiceFeeHead = headService.getById(flowCallbackDTO.getBusinessId());

        // 已支付
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        // The record was read before updateAuditStatus ran, so this in-memory copy still carries
        // the earlier audit status when it is published; the business id must resolve to a record,
        // since no null check comes before this call.
        dbBidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.PAID.getValue());
        headService.publish(dbBidWinningServiceFeeHead);
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        PurchaseTenderBidWinningServiceFeeHead dbBidWinningServiceFeeHead = headService.getById(flowCallbackDTO.getBusinessId());

        // 未支付
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
        // Rejection and cancellation both leave the fee unpaid; they differ only in the audit
        // status written just above, which is rejected here and back to new in
        // cancelProcessCallBack.
        dbBidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.UNPAID.getValue());
        headService.publish(dbBidWinningServiceFeeHead);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallBackDTO) {
        PurchaseTenderBidWinningServiceFeeHead dbBidWinningServiceFeeHead = headService.getById(flowCallBackDTO.getBusinessId());

        // 待审核
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallBackDTO);
        dbBidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.UNPAID.getValue());
        headService.publish(dbBidWinningServiceFeeHead);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // 查询单条数据 返回map
        PurchaseTenderBidWinningServiceFeeHead head = headService.getById(id);
        // Returns the entity as a key-value map, the form the workflow callback interface's
        // getById declares.
        return SrmUtil.toJSONObject(head);
    }



    public void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // Builds a fresh entity holding only the id, audit status and process instance id instead
        // of changing a loaded record, so this update is issued apart from the status change that
        // callers publish afterwards.
        PurchaseTenderBidWinningServiceFeeHead winningServiceFeeHead = new PurchaseTenderBidWinningServiceFeeHead();
        winningServiceFeeHead.setId(flowCallbackDTO.getBusinessId());
        winningServiceFeeHead.setAuditStatus(auditStatus);
        winningServiceFeeHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        headService.updateById(winningServiceFeeHead);
    }

}
