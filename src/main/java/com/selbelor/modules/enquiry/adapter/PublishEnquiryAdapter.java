/*
 * Reacts to workflow events for approving an enquiry's publication by writing the outcome onto its
 * PurchaseEnquiryHead row. Start, finish, reject and cancel each call updateAuditStatus with the
 * matching AuditStatusEnum value, which stores it with the process instance id on the head whose
 * id is the callback's businessId. Task-level and invalid callbacks change nothing. Start first
 * assembles the full head and passes it to setHeadParamAndCheck, and finish writes the status
 * before loading the full head again to publish it.
 */
package com.selbelor.modules.enquiry.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.impl.PurchaseEnquiryHeadServiceImpl;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService("publishEnquiryRpcAdapter")
public class PublishEnquiryAdapter implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private EnquirySupplierListService enquirySupplierListService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // If setHeadParamAndCheck throws, the head keeps its previous audit status, because the
        // update comes after it.
        PurchaseEnquiryHeadVO headVO = getHeadVO(flowCallbackDTO.getBusinessId());
        PurchaseEnquiryHeadServiceImpl.setHeadParamAndCheck(headVO, true);
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    /**
     * Task creation and completion leave the head untouched; only process-level events change its
     * status.
     */
    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    /**
     * Gathers the head with its items, supplier list and attachment demands, each looked up with
     * the head id as main id; the attachment demands come through SrmRpcUtil rather than an
     * injected bean.
     */
    private PurchaseEnquiryHeadVO getHeadVO(String id) {
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(id);
        // Spring's BeanUtils rejects a null source, so an id with no head row fails here before
        // any list is loaded.
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(id);
        headVO.setPurchaseEnquiryItemList(itemList);
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(id);
        headVO.setEnquirySupplierListList(supplierList);
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil
                .getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class)
                .selectByMainId(id);
        headVO.setPurchaseAttachmentDemandList(demandList);
        return headVO;
    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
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
        // Cancelling resets the head to AUDIT_NEW rather than recording a separate cancelled
        // state.
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // Returns null for an unknown id; otherwise SrmUtil.toJSONObject builds the map from the
        // head row.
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
        // A fresh entity carrying only id, flow id and audit status, so with MyBatis-Plus's
        // default skipping of null fields only those columns are written.
        PurchaseEnquiryHead updateHead = new PurchaseEnquiryHead();
        updateHead.setId(flowCallbackDTO.getBusinessId());
        updateHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        updateHead.setAuditStatus(auditStatus);
        purchaseEnquiryHeadService.updateById(updateHead);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            // Runs after updateById, so the reloaded head passed to publish already carries
            // AUDIT_FINISH and the flow id.
            PurchaseEnquiryHeadVO headVO = getHeadVO(flowCallbackDTO.getBusinessId());
            purchaseEnquiryHeadService.publish(headVO);
        }
    }
}
