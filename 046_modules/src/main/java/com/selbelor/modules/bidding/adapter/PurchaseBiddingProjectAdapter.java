/*
 * Handles workflow callbacks for a bidding project. It keeps the project head's audit status and
 * process instance id in step with the approval process and publishes the project when the process
 * completes. Start, complete, reject and cancel map to AUDIT_DOING, AUDIT_FINISH, AUDIT_REJECT and
 * AUDIT_NEW through updateAuditStatus, and the task and invalid callbacks are empty. getById
 * builds the payload that the start callback reads back: the project head copied into a bidding
 * head view, plus the items whose main id is the project id. The start callback also runs the
 * project parameter check when that view lists bidding heads.
 */
package com.selbelor.modules.bidding.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingProjectHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.service.impl.PurchaseBiddingProjectHeadServiceImpl;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.bidding.vo.PurchaseBiddingProjectHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService("publishBiddingProjectAuditCallBackServiceImpl")
public class PurchaseBiddingProjectAdapter implements WorkflowAuditOptCallBackService {
    @Autowired
    private PurchaseBiddingProjectHeadService purchaseBiddingProjectHeadService;
    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Autowired
    private BiddingSupplierService biddingSupplierService;
    @Autowired
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Round-trips the map from getById through JSON text, so only fields whose names match a
        // property of the project head view are filled; anything the map does not carry stays at
        // the view's defaults.
        PurchaseBiddingProjectHeadVO headVO = JSONObject.parseObject(
                JSONObject.toJSONString(getById(flowCallbackDTO.getBusinessId())),
                PurchaseBiddingProjectHeadVO.class);
        List<PurchaseBiddingHead> purchaseBiddingHeadList = headVO.getPurchaseBiddingHeadList();
        // The static parameter check runs only when the view holds at least one bidding head; an
        // empty or null list skips it.
        if(!CollectionUtils.isEmpty(purchaseBiddingHeadList)){
            PurchaseBiddingProjectHeadServiceImpl.checkAndSetProjectParam(headVO);
        }
        PurchaseBiddingProjectHead head = new PurchaseBiddingProjectHead();
        BeanUtils.copyProperties(headVO,head);

        head.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
        head.setPublishTime(null);
        head.setPublishUser(null);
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
        // The finished status is written before the head is re-read below, so the head used for
        // publishing already carries AUDIT_FINISH.
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        String id = flowCallbackDTO.getBusinessId();
        PurchaseBiddingProjectHead dbHead = purchaseBiddingProjectHeadService.getById(id);

        purchaseBiddingItemService.lambdaQuery()
                .eq(PurchaseBiddingItem::getProjectId, id).list();
        biddingSupplierService.selectByMainId(id);
        purchaseBiddingSpecialistService.selectByMainId(id);
        // The attachment demand service is resolved through SrmRpcUtil on each call rather than
        // injected like the bidding services.
        PurchaseAttachmentDemandRpcService purchaseAttachmentDemandRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class);
        purchaseAttachmentDemandRpcService.selectByMainId(id);
        // Publishing is keyed by the id of the head just loaded from the database, which matches
        // the callback's business id.
        purchaseBiddingProjectHeadService.publishBiddingProject(dbHead.getId());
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
        // Reshapes the project head into a PurchaseBiddingHeadVO. BeanUtils copies only properties
        // whose names and types match, and the item list is fetched with the project id as the
        // main id.
        PurchaseBiddingProjectHead head = purchaseBiddingProjectHeadService.getById(id);
        if (head != null) {
            PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
            BeanUtils.copyProperties(head, headVO);
            List<PurchaseBiddingItem> itemList = purchaseBiddingItemService.selectByMainId(id);
            headVO.setPurchaseBiddingItemList(itemList);
            return SrmUtil.toJSONObject(headVO);
        }
        // Null when no project head has this id.
        return null;
    }

    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // Only the id, flow id and audit status are set on a new entity, so the update is keyed by
        // business id and does not load the row first.
        PurchaseBiddingProjectHead updateHead = new PurchaseBiddingProjectHead();
        updateHead.setId(flowCallbackDTO.getBusinessId());
        updateHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        updateHead.setAuditStatus(auditStatus);
        purchaseBiddingProjectHeadService.updateById(updateHead);
    }
}
