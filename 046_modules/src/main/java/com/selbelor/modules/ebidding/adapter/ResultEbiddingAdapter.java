/*
 * Receives workflow callbacks for the result approval of an e-bidding document. Start, reject and
 * cancel write the result audit status and result flow id onto the head, and copy the same status
 * and flow id onto every item of that head. Process completion marks the result finished. It then
 * takes one of two paths: it may create price records from winning rows, then fixes the award and
 * passes the items on with the auction-completed demand status. The task and invalidation
 * callbacks do nothing, and getById returns the head with its items as a JSON map.
 */
package com.selbelor.modules.ebidding.adapter;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * 单据回调--结果接口 服务适配器
 */
@RpcService("resultEbiddingRpcAdapter")
public class ResultEbiddingAdapter implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;
    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

    /**
     * 流程提交成功回调 结果审批状态改为审批中
     *
     * @param flowCallbackDTO
     */
    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Unlike the publish adapter, this touches the result status fields, so the head's publish
        // audit status is left alone.
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    /**
     * 流程结束回调 结果审批状态改为审批通过
     *
     * @param flowCallbackDTO
     */
    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        // Read after the status update; a missing head causes a NullPointerException at the method
        // check below.
        PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(flowCallbackDTO.getBusinessId());
        // 荷兰拍，允许修改数量，逐条竞价
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getAllowModifyQuantity()) && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            List<PurchaseEbiddingItemHis> itemList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
            // Price records are generated only when the head's price creation way is automatic,
            // and then only from rows whose status is bid-win.
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                // 如果状态为定标才生成价格
                List<PurchaseEbiddingItemHis> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                purchaseEbiddingHeadService.generatePriceRecordByHis(dbHead, acceptList);
            }
            List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            // 按历史记录定标
            purchaseEbiddingHeadService.pricedByHis(dbHead, itemList, supplierList);
            // 修改需求状态
            List<String> ids = itemList.stream().map(PurchaseEbiddingItemHis::getItemId).distinct().collect(Collectors.toList());
            // Several history rows may point at the same item, and distinct ids mean each item is
            // fetched and passed on once. For example, rows for items A, A, B give ids [A, B].
            List<PurchaseEbiddingItem> byIds = purchaseEbiddingItemService.listByIds(ids);
            // The fetched items are passed with the auction-completed request item status.
            purchaseEbiddingHeadService.goBackDemand(byIds, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
        } else {
            List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                //如果状态为定标才生成价格
                List<PurchaseEbiddingItem> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                // Any winning item without a price aborts the callback with an
                // IllegalArgumentException carrying the translated message, before
                // generatePriceRecord runs.
                acceptList.forEach(item -> Assert.isTrue(item.getPrice() != null, I18nUtil.translate("i18n_import_SLBjtuxObLumdWF_b116e581", "物料没有单价，不能生成价格主数据")));
                purchaseEbiddingHeadService.generatePriceRecord(dbHead, acceptList);
            }
            List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            // 定标
            purchaseEbiddingHeadService.priced(dbHead, itemList, supplierList);
            // 修改需求状态
            purchaseEbiddingHeadService.goBackDemand(itemList, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
        }
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    /**
     * 流程驳回回调  结果审批状态改为已驳回
     *
     * @param flowCallbackDTO
     */
    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Cancellation resets the result status to new rather than leaving it in progress.
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // Returns null for an unknown id; otherwise it returns the head's fields plus its items
        // only.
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
     * Writes the same status and flow id to the head's result fields and, by a condition on head
     * id, to every item row of that head in one update.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        String headId = flowCallbackDTO.getBusinessId();
        String flowId = flowCallbackDTO.getProcessInstanceId();
        PurchaseEbiddingHead updateHead = new PurchaseEbiddingHead();
        updateHead.setId(headId);
        updateHead.setResultFlowId(flowId);
        updateHead.setResultAuditStatus(auditStatus);
        purchaseEbiddingHeadService.updateById(updateHead);
        purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                .eq(PurchaseEbiddingItem::getHeadId, headId)
                .set(PurchaseEbiddingItem::getFlowId, flowId)
                .set(PurchaseEbiddingItem::getAuditStatus, auditStatus));
    }
}
