/*
 * Reacts to workflow events for approving an enquiry's result by writing the outcome onto its
 * items and its head. Start, finish, reject and cancel all route to updateAuditStatus with the
 * matching AuditStatusEnum value; task-level and invalid callbacks do nothing. A businessId of the
 * form headId_itemNumbers marks a row-level approval limited to those item numbers, and any other
 * value covers the whole head. updateAudit first stamps status and flow id on the covered items,
 * and then the head's result status and result flow id are set. Only AUDIT_FINISH goes on to price
 * records, pricing and the demand write-back for the covered items.
 */
package com.selbelor.modules.enquiry.adapter;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService("resultEnquiryRpcAdapter")
public class ResultEnquiryAdapter implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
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
        PurchaseEnquiryHead head = purchaseEnquiryHeadService.getById(id);
        if (head != null) {
            PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
            BeanUtils.copyProperties(head, headVO);
            List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(id);
            headVO.setPurchaseEnquiryItemList(itemList);
            return SrmUtil.toJSONObject(head);
        }
        return null;
    }

    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        String businessId = flowCallbackDTO.getBusinessId();
        String flowId = flowCallbackDTO.getProcessInstanceId();
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        // 按行审批时业务id形如 headId_itemNumber1;itemNumber2
        boolean isByRowAudit = businessId.contains("_");
        // For H1_10;20 the head id is H1 and the item numbers parsed below are 10 and 20; without
        // an underscore the whole value is the head id.
        String headId = isByRowAudit ? businessId.split("_")[0] : businessId;
        PurchaseEnquiryHead head = purchaseEnquiryHeadService.getById(headId);
        BeanUtils.copyProperties(headVO, head);
        List<String> itemNumbers;
        List<PurchaseEnquiryItem> itemList;
        if (isByRowAudit) {
            itemNumbers = Arrays.asList(businessId.split("_")[1].split(";"));
            // Stamps only the listed items first, so the read that follows returns every item of
            // the head with the new status already on the audited ones.
            updateAudit(true, headId, itemNumbers, auditStatus, null, flowId);
            itemList = purchaseEnquiryItemService.selectByMainId(headId);
        } else {
            // Whole-head approval: all items get the status, and their distinct item numbers then
            // become the audited set, so the filters below keep every item.
            updateAudit(false, headId, null, auditStatus, null, flowId);
            itemList = purchaseEnquiryItemService.selectByMainId(headId);
            itemNumbers = itemList
                    .stream()
                    .map(PurchaseEnquiryItem::getItemNumber)
                    .distinct()
                    .collect(Collectors.toList());
        }

        // The head's result audit status and result flow id are written in both modes, so each
        // row-level callback overwrites them with its own values.
        PurchaseEnquiryHead enquiryHead = new PurchaseEnquiryHead();
        enquiryHead.setId(headId);
        enquiryHead.setResultAuditStatus(auditStatus);
        enquiryHead.setResultFlowId(flowId);
        purchaseEnquiryHeadService.updateById(enquiryHead);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            // Read back from the database so that priceCreateWay and the result status just
            // written come from the stored row.
            PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
            List<PurchaseEnquiryItem> accept = headVO.getPurchaseEnquiryItemList().stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            List<PurchaseEnquiryItem> reject = headVO.getPurchaseEnquiryItemList().stream().filter(item -> EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            saleEnquiryItemService.accept(accept);
            if (!reject.isEmpty()) {
                saleEnquiryItemService.reject(reject);
            }
            // Price records are generated only when the head's price create way is AUTO, and only
            // for accepted items inside the audited set.
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                List<PurchaseEnquiryItem> acceptList = itemList
                        .stream()
                        .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                        .filter(item -> itemNumbers.contains(item.getItemNumber()))
                        .collect(Collectors.toList());
                purchaseEnquiryHeadService.generatePriceRecord(dbHead, acceptList);
            }
            // With items 10, 20 and 30 on the head and 10 and 20 audited, pricedList holds 10 and
            // 20, and item 30 is not passed to priced.
            List<PurchaseEnquiryItem> pricedList = itemList.stream().filter(item -> itemNumbers.contains(item.getItemNumber())).collect(Collectors.toList());
            purchaseEnquiryHeadService.priced(dbHead, pricedList);
            List<PurchaseEnquiryItem> acceptList = pricedList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).toList();
            // Of the priced items, only the accepted ones go to goBackDemand, paired with the
            // INQUIRY_COMPLETED value of PurchaseRequestStatusItemEnum.
            purchaseEnquiryHeadService.goBackDemand(acceptList, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
        }
    }

    /**
     * Callers always pass null for bpmnType, and MyBatis-Plus's set writes a null value as SQL
     * NULL, so the items' WorkFlowType column is cleared. The in condition is added only when
     * isByRowAudit is true; otherwise every item of the head matches.
     */
    private void updateAudit(boolean isByRowAudit, String headId, List<String> itemNumbers, String auditStatus, String bpmnType, String flowId) {
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, headId)
                .in(isByRowAudit, PurchaseEnquiryItem::getItemNumber, itemNumbers)
                .set(PurchaseEnquiryItem::getAuditStatus, auditStatus)
                .set(PurchaseEnquiryItem::getWorkFlowType, bpmnType)
                .set(PurchaseEnquiryItem::getFlowId, flowId));
    }

    /**
     * Task-level and invalid callbacks change neither the items nor the head.
     */
    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
    }
}
