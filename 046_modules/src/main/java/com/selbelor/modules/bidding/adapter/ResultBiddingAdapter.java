/*
 * Handles workflow callbacks for approving a bidding result and records progress in the bidding
 * head's result audit status and result flow id. Start, complete, reject and cancel set
 * AUDIT_DOING, AUDIT_FINISH, AUDIT_REJECT and AUDIT_NEW, and the task and invalid callbacks do
 * nothing. On completion it also publishes the supplier results for the head and saves the
 * confirmed bid data. getById gives the workflow the head with its items as a JSON map.
 */
package com.selbelor.modules.bidding.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseConfirmBiddingHisService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService("resultBiddingAuditCallBackServiceImpl")
public class ResultBiddingAdapter implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Autowired
    private BiddingSupplierService biddingSupplierService;
    @Autowired
    private PurchaseConfirmBiddingHisService purchaseConfirmBiddingHisService;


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
        // The result status is marked finished first. Supplier publishing and the confirm-bid
        // history save follow, both keyed by the bidding head id from the callback.
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        String id = flowCallbackDTO.getBusinessId();
        biddingSupplierService.publish(id);
        purchaseConfirmBiddingHisService.saveConfirmBidData(id);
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
        PurchaseBiddingHead head = purchaseBiddingHeadService.getById(id);
        if (head != null) {
            PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
            // Copies the same-named properties from the head, then attaches the items whose main
            // id is this head id.
            BeanUtils.copyProperties(head, headVO);
            List<PurchaseBiddingItem> itemList = purchaseBiddingItemService.selectByMainId(id);
            headVO.setPurchaseBiddingItemList(itemList);
            return SrmUtil.toJSONObject(headVO);
        }
        // Null when no bidding head has this id.
        return null;
    }

    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        PurchaseBiddingHead updateHead = new PurchaseBiddingHead();
        updateHead.setId(flowCallbackDTO.getBusinessId());
        // Writes the result-specific flow id and audit status columns, not flowId and auditStatus.
        // This lets the result approval and the publishing approval in PublishBiddingAdapter keep
        // separate state on the same head.
        updateHead.setResultFlowId(flowCallbackDTO.getProcessInstanceId());
        updateHead.setResultAuditStatus(auditStatus);
        purchaseBiddingHeadService.updateById(updateHead);
    }
}
