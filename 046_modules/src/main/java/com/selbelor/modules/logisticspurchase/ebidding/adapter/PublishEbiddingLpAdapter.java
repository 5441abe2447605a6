/*
 * Reacts to workflow approval events for a logistics e-bidding document, identified by the
 * callback's business id. When a process starts, it reloads the head and its items through
 * getById, resets the status to new, clears the publish data, saves the head, and then marks the
 * audit as in progress. When the process completes, it marks the audit finished, reloads the head
 * with its items, suppliers, confirmations and attachment demands, and publishes it. Rejection and
 * cancellation only set the audit status; task creation, task completion and invalidation do
 * nothing. Every status change goes through updateAuditStatus.
 */
package com.selbelor.modules.logisticspurchase.ebidding.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingConfirmLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class PublishEbiddingLpAdapter implements WorkflowAuditOptCallBackService {

    /**
     * Services for the head and for its item, supplier and confirmation rows; the child rows are
     * read by the head id through selectByMainId.
     */
    @Autowired
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingConfirmLpService purchaseEbiddingConfirmService;

    /**
     * 流程开始后回调
     * @param flowCallbackDTO
     */
    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Serializes the map from getById back to JSON and parses it into a typed VO, which then
        // holds the head fields plus the item list that getById loaded.
        PurchaseEbiddingHeadLpVO headVO = JSONObject.parseObject(JSONObject.toJSONString(getById(flowCallbackDTO.getBusinessId())), PurchaseEbiddingHeadLpVO.class);
        PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
        // Copies the matching properties into a plain entity, because updateMain takes the head
        // entity and its child lists as separate arguments.
        BeanUtils.copyProperties(headVO, head);
        //将状态退回到新建
        head.setEbiddingStatus(EbiddingLpStatusEnum.NEW.getValue());
        // Clearing the publish time and user goes with the reset to NEW; completeProcessCallBack
        // publishes the document again once approval finishes.
        head.setPublishTime(null);
        head.setPublishUser(null);
        // The reset head and the child lists read from headVO go to updateMain together in one
        // call.
        purchaseEbiddingHeadService.updateMain(head, headVO.getPurchaseEbiddingItemList(),
                headVO.getPurchaseEbiddingSupplierList(), headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());

        //更新关联单据状态为审批中
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    /**
     * 创建任务后回调
     * @param flowCallbackDTO
     */
    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    /**
     * 任务完成后回调
     * @param flowCallbackDTO
     */
    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    /**
     * 流程完成后回调
     * @param flowCallbackDTO
     */
    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The finished status is written before the head is reloaded, so the head that publish
        // receives already carries AUDIT_FINISH.
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
        // 发布竞价单
        String id = flowCallbackDTO.getBusinessId();
        // The VO below is built from the stored head and its stored child rows, not from the data
        // in the callback.
        PurchaseEbiddingHeadLp dbHead = purchaseEbiddingHeadService.getById(id);
        BeanUtils.copyProperties(dbHead, headVO);
        headVO.setPurchaseEbiddingItemList(purchaseEbiddingItemService.selectByMainId(id));
        headVO.setPurchaseEbiddingSupplierList(purchaseEbiddingSupplierService.selectByMainId(id));
        headVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
        // Attachment demands come through SrmRpcUtil's lookup of
        // PurchaseAttachmentDemandRpcService, while the other three lists come from the injected
        // services.
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id));
        // publish receives the head with all four child lists attached.
        purchaseEbiddingHeadService.publish(headVO);
    }

    /**
     * 流程失效后回调
     * @param flowCallbackDTO
     */
    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    /**
     * 驳回后回调
     * @param flowCallbackDTO
     */
    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // 更新审批状态为审批拒绝
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(),flowCallbackDTO);
    }

    /**
     * 作废后回调
     * @param flowCallbackDTO
     */
    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // 更新审批状态为未审批
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(),flowCallbackDTO);
    }

    /**
     * 流程审批过程中获取业务数据
     * @param id
     * @return
     */
    public Map<String,Object> getById(String id) {
        // Returns null when no head exists for the id; otherwise it returns a map of the head
        // fields and its items only, without suppliers, confirmations or attachment demands.
        PurchaseEbiddingHeadLp head = purchaseEbiddingHeadService.getById(id);
        if(head != null){
            PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
            BeanUtils.copyProperties(head, headVO);
            List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(id);
            headVO.setPurchaseEbiddingItemList(itemList);
            // SrmUtil.toJSONObject turns the VO into the map that this method returns.
            return SrmUtil.toJSONObject(headVO);
        }
        return null;
    }
    /**
     * 更新关联单据的审批状态
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // Builds a new entity holding only the business id, the process instance id as flow id,
        // and the given status, instead of loading and changing the stored head.
        PurchaseEbiddingHeadLp updateHead = new PurchaseEbiddingHeadLp();
        updateHead.setId(flowCallbackDTO.getBusinessId());
        updateHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        updateHead.setAuditStatus(auditStatus);
        // Each status change also records the current process instance id on the head.
        purchaseEbiddingHeadService.updateById(updateHead);
    }
}
