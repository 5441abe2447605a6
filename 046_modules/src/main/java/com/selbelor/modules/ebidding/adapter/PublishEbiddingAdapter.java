/*
 * Receives workflow callbacks for publishing an e-bidding document and mirrors them onto the
 * bidding head. Start, reject and cancel only rewrite the head's audit status and flow id through
 * updateAuditStatus. Process completion marks the head finished, then reloads it with its items,
 * suppliers, confirmations and attachments and hands the assembled view to publish. The task
 * creation, task completion and invalidation callbacks do nothing, and getById gives the workflow
 * a JSON map of the head and its items.
 */
package com.selbelor.modules.ebidding.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 单据回调--竞价发布 服务适配器
 */
@Slf4j
@RpcService("publishEbiddingRpcAdapter")
public class PublishEbiddingAdapter implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;

    /**
     * 流程提交成功回调  审批状态设为审批中
     *
     * @param flowCallbackDTO
     */
    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The workflow's business id is the bidding head id, and the process instance id is saved
        // as the head's flow id.
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    /**
     * 流程结束回调 审批状态设为审批通过并发布
     *
     * @param flowCallbackDTO
     */
    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The status is written first, so the head read below already carries the finished status
        // and flow id into the copy passed to publish.
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        // 根据id查询转对象
        String id = flowCallbackDTO.getBusinessId();
        // If no head exists for the id, copyProperties throws on the null source and publish is
        // never reached.
        PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(id);
        BeanUtils.copyProperties(dbHead, headVO);
        headVO.setPurchaseEbiddingItemList(purchaseEbiddingItemService.selectByMainId(id));
        headVO.setPurchaseEbiddingSupplierList(purchaseEbiddingSupplierService.selectByMainId(id));
        headVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
        // Attachments come through an implementation looked up by SrmRpcUtil at call time rather
        // than through an injected field.
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id));
        purchaseEbiddingHeadService.publish(headVO);
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    /**
     * 流程驳回回调 审批状态改为已驳回
     *
     * @param flowCallbackDTO
     */
    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // A cancelled process puts the head back to the new status instead of leaving it in
        // progress.
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // Returns null when no head has the id; otherwise only the items are attached, not
        // suppliers, confirmations or attachments.
        PurchaseEbiddingHead head = purchaseEbiddingHeadService.getById(id);
        if (head != null) {
            PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
            BeanUtils.copyProperties(head, headVO);
            //查询子表报价项信息
            List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
            headVO.setPurchaseEbiddingItemList(itemList);
            return SrmUtil.toJSONObject(headVO);
        }
        return null;
    }

    /**
     * Updates a fresh entity holding only id, flow id and status, so other head columns stay as
     * they are under MyBatis-Plus's default of skipping null fields.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        PurchaseEbiddingHead updateHead = new PurchaseEbiddingHead();
        updateHead.setId(flowCallbackDTO.getBusinessId());
        updateHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        updateHead.setAuditStatus(auditStatus);
        purchaseEbiddingHeadService.updateById(updateHead);
    }
}
