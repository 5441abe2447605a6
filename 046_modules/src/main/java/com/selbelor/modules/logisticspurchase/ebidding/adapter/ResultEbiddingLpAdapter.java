/*
 * Records the progress of the result-approval workflow for a logistics e-bidding document, and on
 * final approval turns the bidding outcome into price records. Each callback treats the flow's
 * business id as the bidding head id. The start, finish, reject and cancel callbacks store the
 * process instance id and an audit status on the head and on all of its item rows. Final approval
 * then goes further, but only when the head's price creation way is AUTO: it filters the winning
 * rows into price records, runs pricing with the head's suppliers and reports the item rows back
 * to demand. getById gives the workflow the head and its effective item rows as a map.
 */
package com.selbelor.modules.logisticspurchase.ebidding.adapter;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingItemLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @describe: 结果竞价 定级回调
 */
@Component
public class ResultEbiddingLpAdapter implements WorkflowAuditOptCallBackService {

    /**
     * The four services read and update the head, effective item, item history and supplier
     * records, each addressed through the head id.
     */
    @Autowired
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingItemHisLpService purchaseEbiddingItemHisService;
    @Autowired
    private PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Stores AUDIT_DOING together with the process instance id, so the head and its rows carry
        // the same flow id that later callbacks write again.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
        // 每个节点审批通过都会回调此方法
    }

    /**
     * 审批通过回调
     */
    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The status is written before the head is loaded, so the dbHead read next already holds
        // the finished result audit status.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);

        PurchaseEbiddingHeadLp dbHead = purchaseEbiddingHeadService.getById(flowCallbackDTO.getBusinessId());
        // If the price creation way is anything other than AUTO, approval only updates the status
        // and creates no prices.
        if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
            //结果竞价-创建定价记录
            //线上下赢标 是否修改数量
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) &&
                    "1".equals(dbHead.getAllowModifyQuantity()) &&
                    EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                //报价明细-历史信息
                List<PurchaseEbiddingItemHisLp> itemList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
                // This branch runs only when all three hold: the Dutch method, allowModifyQuantity
                // equal to "1", and the SINGLE way. Its winners come from the history rows, and a
                // row counts only when its status equals BID_WIN.
                List<PurchaseEbiddingItemHisLp> acceptList = itemList.stream()
                        .filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                        .collect(Collectors.toList());
                purchaseEbiddingHeadService.generatePriceRecordByHis(dbHead, acceptList);

                //结果竞价-需要定密供应商 它是生成定价
                List<PurchaseEbiddingSupplierLp> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
                // pricedByHis is given the full history list, not just the winners, together with
                // every supplier of the head.
                purchaseEbiddingHeadService.pricedByHis(dbHead, itemList, supplierList);
                // Several history rows can share one item id, so distinct leaves one id per
                // effective item; for example, item ids A, A, B give [A, B].
                List<String> ids = itemList.stream().map(PurchaseEbiddingItemHisLp::getItemId).distinct().collect(Collectors.toList());
                // goBackDemand takes effective item entities, so the history rows are mapped back
                // to the effective rows they came from.
                List<PurchaseEbiddingItemLp> byIds = purchaseEbiddingItemService.listByIds(ids);
                purchaseEbiddingHeadService.goBackDemand(byIds, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());

            } else {
                //报价明细-生效版
                List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
                // Here the effective rows are used instead. Only BID_WIN rows become price
                // records, while priced and goBackDemand receive every row of the head.
                List<PurchaseEbiddingItemLp> acceptList = itemList.stream()
                        .filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                        .collect(Collectors.toList());
                purchaseEbiddingHeadService.generatePriceRecord(dbHead, acceptList);

                //结果竞价-需要定密供应商 它是生成定价
                List<PurchaseEbiddingSupplierLp> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
                purchaseEbiddingHeadService.priced(dbHead, itemList, supplierList);
                purchaseEbiddingHeadService.goBackDemand(itemList, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
            }

        }
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    /**
     * 驳回草稿
     */
    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Stores AUDIT_REJECT while keeping the flow id of the rejected instance on the head and
        // its rows.
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    /**
     * 取消流程
     */
    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // A cancelled flow puts the head and its rows back to AUDIT_NEW.
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        PurchaseEbiddingHeadLp head = purchaseEbiddingHeadService.getById(id);
        // When the id matches no head, the caller gets null instead of a map.
        if (head == null) {
            return null;
        }
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
        BeanUtils.copyProperties(head, headVO);
        //行数据
        List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(id);
        // The item rows are found by the same id, because they point to the head through their
        // main id.
        headVO.setPurchaseEbiddingItemList(itemList);
        return SrmUtil.toJSONObject(headVO);
    }

    /**
     * Applies a partial head update, where the new entity has only its id, result flow id and
     * result audit status set. It then runs a single update that stamps the flow id and status on
     * every item row whose headId matches.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        String headId = flowCallbackDTO.getBusinessId();
        String flowId = flowCallbackDTO.getProcessInstanceId();
        //头
        PurchaseEbiddingHeadLp updateHead = new PurchaseEbiddingHeadLp();
        updateHead.setId(headId);
        updateHead.setResultFlowId(flowId);
        updateHead.setResultAuditStatus(auditStatus);
        purchaseEbiddingHeadService.updateById(updateHead);
        //行
        purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>().eq(PurchaseEbiddingItemLp::getHeadId, headId)
                .set(PurchaseEbiddingItemLp::getFlowId, flowId).set(PurchaseEbiddingItemLp::getAuditStatus, auditStatus));

    }
}
