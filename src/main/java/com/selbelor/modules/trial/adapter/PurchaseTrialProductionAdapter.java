/*
 * Receives workflow callbacks for purchase trial production heads and mirrors each process event
 * onto the head identified by the callback's business id. Starting a process records the flow id
 * and marks the audit as in progress, while rejection and cancellation load the head and set it to
 * rejected or new, with cancellation also clearing the flow id. Completion finalises the head,
 * then carries its result into the sample tracking item and into the sale trial production heads
 * related to it. The task-level and invalidation callbacks change nothing, and getById returns a
 * head as a map.
 */
package com.selbelor.modules.trial.adapter;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckHeadEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleTrackingItemMapper;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.enumerate.PurchaseTrialProductionHeadEnum;
import com.selbelor.modules.trial.service.PurchaseTrialProductionHeadService;
import com.selbelor.modules.trial.service.SaleTrialProductionHeadService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseTrialProductionDubboAdapter")
public class PurchaseTrialProductionAdapter implements WorkflowAuditOptCallBackService {
    @Autowired
    private PurchaseTrialProductionHeadService purchaseTrialProductionHeadService;

    @Autowired
    private SaleTrialProductionHeadService saleTrialProductionHeadService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Used only by process completion, to update the sample tracking row.
     */
    @Resource
    private PurchaseSampleTrackingItemMapper purchaseSampleTrackingItemMapper;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Builds a new entity holding only the id and the audit fields instead of loading the row;
        // the update then targets the head by businessId.
        PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
        purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        purchaseTrialProductionHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        // Completion later copies this resultAudit value onto the related sale heads.
        purchaseTrialProductionHead.setResultAudit("1");
        purchaseTrialProductionHead.setId(flowCallbackDTO.getBusinessId());
        purchaseTrialProductionHeadService.updateById(purchaseTrialProductionHead);
    }

    /**
     * Task creation, task completion and invalidation make no change to the head.
     */
    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // One timestamp is shared by the head's end date, the tracking item's actual end time and
        // the sale head's end date, so all three match.
        Date now = new Date();
        // Precondition: businessId must name an existing head, because getById returns null
        // otherwise and the next setter then throws a NullPointerException.
        PurchaseTrialProductionHead purchaseTrialProductionHead = purchaseTrialProductionHeadService.getById(flowCallbackDTO.getBusinessId());
        purchaseTrialProductionHead.setId(flowCallbackDTO.getBusinessId());
        // Marks the audit finished, and the block below stamps the trial end date and sets the
        // trial status to FINAL.
        purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(AuditStatusEnum.AUDIT_FINISH.getValue())){
            purchaseTrialProductionHead.setTrialEndDate(now);
            purchaseTrialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.FINAL.getValue());
        }
        // The head is saved before the tracking and sale updates, which read their result fields
        // from this loaded entity: the stored values plus the changes made above.
        purchaseTrialProductionHeadService.updateById(purchaseTrialProductionHead);

        //更新状态为流转结束(样品追踪)
        PurchaseSampleTrackingItem purchaseSampleTrackingItem = new PurchaseSampleTrackingItem();
        // The tracking item is matched by sampleId, set here to the purchase head id, and receives
        // the TEST_END status together with the head's result and qualified flag.
        purchaseSampleTrackingItem.setSampleId(purchaseTrialProductionHead.getId());
        purchaseSampleTrackingItem.setStatus(PurchaseSampleCheckHeadEnum.TEST_END.getValue());
        purchaseSampleTrackingItem.setCheckResult(purchaseTrialProductionHead.getTrialResult());
        purchaseSampleTrackingItem.setQualified(purchaseTrialProductionHead.getQualified());
        purchaseSampleTrackingItem.setActualEndTime(now);
        purchaseSampleTrackingItemMapper.updateBySampleId(purchaseSampleTrackingItem);

        //更新销售试生产
        UpdateWrapper<SaleTrialProductionHead> saleHeadQueryWrapper = new UpdateWrapper<>();
        // Each lambda() call is a view over this same wrapper, so the set clauses below and the
        // relationId condition build one UPDATE that copies quantities, rate, qualified flag and
        // result fields from the purchase head.
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialStatus,PurchaseTrialProductionHeadEnum.FINAL.getValue());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getSampleQuantity,purchaseTrialProductionHead.getSampleQuantity());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getQualifiedQuantity,purchaseTrialProductionHead.getQualifiedQuantity());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getDefectiveQuantity,purchaseTrialProductionHead.getDefectiveQuantity());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getQualifiedRate,purchaseTrialProductionHead.getQualifiedRate());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getQualified,purchaseTrialProductionHead.getQualified());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialResult,purchaseTrialProductionHead.getTrialResult());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getResultAudit,purchaseTrialProductionHead.getResultAudit());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialResultDesc,purchaseTrialProductionHead.getTrialResultDesc());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialResultNumber,purchaseTrialProductionHead.getTrialResultNumber());
        saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialEndDate,now);
        // Only sale heads whose relationId equals this purchase head id are updated, and zero or
        // several rows may match.
        saleHeadQueryWrapper.lambda().eq(SaleTrialProductionHead::getRelationId,purchaseTrialProductionHead.getId());
        saleTrialProductionHeadService.update(saleHeadQueryWrapper);
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Loads the whole head, changes only its audit status to rejected and writes it back; the
        // same null precondition on businessId applies.
        PurchaseTrialProductionHead purchaseTrialProductionHead = purchaseTrialProductionHeadService.getById(flowCallbackDTO.getBusinessId());
        purchaseTrialProductionHead.setId(flowCallbackDTO.getBusinessId());
        purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        purchaseTrialProductionHeadService.updateById(purchaseTrialProductionHead);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Cancelling returns the head to the new audit status and blanks the flow id that was
        // recorded at process start.
        PurchaseTrialProductionHead purchaseTrialProductionHead = purchaseTrialProductionHeadService.getById(flowCallbackDTO.getBusinessId());
        purchaseTrialProductionHead.setId(flowCallbackDTO.getBusinessId());
        purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseTrialProductionHead.setFlowId("");
        purchaseTrialProductionHeadService.updateById(purchaseTrialProductionHead);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // Converts the loaded head to a map with SrmUtil.toJSONObject to fit the callback
        // contract's return type.
        PurchaseTrialProductionHead purchaseTrialProductionHead= purchaseTrialProductionHeadService.getById(id);
        return SrmUtil.toJSONObject(purchaseTrialProductionHead);
    }

}
