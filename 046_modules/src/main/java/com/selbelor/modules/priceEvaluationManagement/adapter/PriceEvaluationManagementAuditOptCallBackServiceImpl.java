/*
 * Reacts to workflow events for a price evaluation document by writing the matching audit status
 * onto its head record, found through the callback's business id. Starting a process first hands
 * the head and its price items to the head service's accept step and then marks the audit as in
 * progress. Finishing, rejecting and cancelling each route through one shared updater, and only
 * finishing also sets the document status and pushes the price items to the enquiry update.
 * Task-level and invalidation events are accepted but change nothing.
 */
package com.selbelor.modules.priceEvaluationManagement.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManagePriceItem;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationManagementStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManagePriceItemService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 核价管理工作流审批回调
 */
@RpcService(value = "priceEvaluationManagementAuditAdapter")
public class PriceEvaluationManagementAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {
    @Autowired
    private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;
    @Autowired
    private PurchasePriceEvaluationManagePriceItemService purchasePriceEvaluationManagePriceItemService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The business id carried by the callback is the head's primary key, and it also serves as
        // the main id for loading the price items.
        PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = purchasePriceEvaluationManageHeadService.getById(flowCallbackDTO.getBusinessId());

        List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(flowCallbackDTO.getBusinessId());
        // accept receives the head and its items before the audit status is written, so the status
        // change below happens only after accept returns without throwing.
        purchasePriceEvaluationManageHeadService.accept(purchasePriceEvaluationManageHead, purchasePriceEvaluationManagePriceItemList);

        this.updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Only the finished status makes updateAuditStatus set the document status and update the
        // enquiry items.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        this.updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Cancelling the workflow puts the audit status back to the new value rather than a
        // distinct cancelled value.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        PurchasePriceEvaluationManageHead head = purchasePriceEvaluationManageHeadService.getById(id);
        if (head != null) {
            // The translation service is fetched from the Spring context on each call instead of
            // being injected like the other services.
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            JSONObject jsonObject = dictTranslateService.parseJson(head, new DictTranslateAspectParam());
            return jsonObject;
        }
        return null;
    }

    /**
     * The loaded head is used only as an existence check; the write goes through a fresh object
     * that carries just the id, audit status, flow id and, on approval, the document status.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = purchasePriceEvaluationManageHeadService.getById(flowCallbackDTO.getBusinessId());
        if (purchasePriceEvaluationManageHead == null) {
            // A missing head aborts the callback with a translated message, and nothing is
            // updated.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        }
        PurchasePriceEvaluationManageHead head = new PurchasePriceEvaluationManageHead();
        head.setId(flowCallbackDTO.getBusinessId());
        head.setAuditStatus(auditStatus);
        head.setFlowId(flowCallbackDTO.getProcessInstanceId());

        // 审批通过 更新单据状态和询价明细
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            // On approval the items are loaded by the same business id and passed to
            // updataEnquiryItem before the head itself is updated.
            List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(flowCallbackDTO.getBusinessId());
            head.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.HAD_EVALUATION_PRING.getValue());
            purchasePriceEvaluationManageHeadService.updataEnquiryItem(purchasePriceEvaluationManagePriceItemList);
        }
        // The head update runs last for every status, so the enquiry items are already updated by
        // the time the approved status is stored.
        purchasePriceEvaluationManageHeadService.updateById(head);
    }
}
