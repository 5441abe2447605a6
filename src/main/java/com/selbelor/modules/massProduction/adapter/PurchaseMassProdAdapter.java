/*
 * Receives workflow callbacks for purchase-side mass-production documents and records each process
 * event on the document's result audit fields. The start, finish, reject and cancel callbacks each
 * route through one private updater, which loads the head by business id, sets status and process
 * instance id, and saves it. Only the finish path also confirms the document, confirms the linked
 * sale-side document and, when flagged, pushes it to material sourcing. Task creation, task
 * completion and invalidation do nothing. getById builds a map of the head with its PPAP and
 * sample items for the workflow side.
 */
package com.selbelor.modules.massProduction.adapter;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.enums.MassProdEnum;
import com.selbelor.modules.massProduction.service.PurchaseMassProdHeadService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdPpapItemService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdSampleItemService;
import com.selbelor.modules.massProduction.service.SaleMassProdHeadService;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseMassProdRpcAdapter")
public class PurchaseMassProdAdapter implements WorkflowAuditOptCallBackService {
    @Autowired
    private PurchaseMassProdHeadService massProdHeadService;

    @Autowired
    private SaleMassProdHeadService saleMassProdHeadService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseMassProdSampleItemService purchaseMassProdSampleItemService;

    @Autowired
    private PurchaseMassProdPpapItemService purchaseMassProdPpapItemService;
    /**
     * The bpmnType argument overwrites workFlowType only when it is non-empty. Every caller here
     * passes null, so the stored workflow type is left as it was.
     */
    private void updateAudiStatus(String businessId, String auditStatus, String processRootId,String bpmnType) {
        PurchaseMassProdHead purchaseMassProdHead = massProdHeadService.getById(businessId);
        if (StrUtil.isNotEmpty(bpmnType)) {
            purchaseMassProdHead.setWorkFlowType(bpmnType);
        }
        purchaseMassProdHead.setResultAuditStatus(auditStatus);
        purchaseMassProdHead.setResultFlowId(processRootId);

        // Only the finish status changes documentsStatus. Doing, reject and new update the audit
        // fields and leave the document status untouched.
        if(Objects.equals(AuditStatusEnum.AUDIT_FINISH.getValue(), auditStatus)){
            purchaseMassProdHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value());
            //审批通过时，同步将关联的销售方量产单状态改为已确认
            if(StrUtil.isNotBlank(purchaseMassProdHead.getRelationId())){
                // relationId points at the sale-side head. If no row matches, the sync is skipped
                // without error.
                SaleMassProdHead saleMassProdHead = saleMassProdHeadService.getById(purchaseMassProdHead.getRelationId());
                if (saleMassProdHead != null) {
                    saleMassProdHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value());
                    saleMassProdHeadService.updateById(saleMassProdHead);
                }
            }
            //下发到物料供源
            if (Objects.equals("1", purchaseMassProdHead.getPushToSource())) {
                // This push runs before the purchase head is saved, so pushToSource receives the
                // in-memory head that is already marked confirmed.
                massProdHeadService.pushToSource(purchaseMassProdHead);
            }
        }
        // The save runs for every status, so the result audit status and flow id are persisted
        // even when nothing else changed.
        massProdHeadService.updateById(purchaseMassProdHead);
    }

    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAudiStatus(flowCallbackDTO.getBusinessId(), AuditStatusEnum.AUDIT_DOING.getValue(),
                flowCallbackDTO.getProcessInstanceId(),null);
    }

    /**
     * This is intentionally a no-op and keeps the head's fields unchanged when a task is created.
     */
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAudiStatus(flowCallbackDTO.getBusinessId(), AuditStatusEnum.AUDIT_FINISH.getValue(),
                flowCallbackDTO.getProcessInstanceId(),null);
    }

    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAudiStatus(flowCallbackDTO.getBusinessId(), AuditStatusEnum.AUDIT_REJECT.getValue(),
                flowCallbackDTO.getProcessInstanceId(),null);
    }

    /**
     * A cancelled process sets the result audit status back to AUDIT_NEW and still records the
     * instance id.
     */
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAudiStatus(flowCallbackDTO.getBusinessId(), AuditStatusEnum.AUDIT_NEW.getValue(),
                flowCallbackDTO.getProcessInstanceId(),null);
    }

    /**
     * Returns null when no head exists for the id. Otherwise, BeanUtils copies the matching
     * properties onto the view object before the item lists are attached.
     */
    @Override
    public Map<String, Object> getById(String id) {
        PurchaseMassProdHead head = massProdHeadService.getById(id);
        if (head != null) {
            PurchaseMassProdHeadVO headVO = new PurchaseMassProdHeadVO();
            BeanUtils.copyProperties(head, headVO);
            // Both item lists are looked up by the head id passed in, not by any field on the
            // copied head.
            List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList = purchaseMassProdPpapItemService.selectByMainId(id);
            headVO.setMassProdPpapItemList(purchaseMassProdPpapItemList);
            List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList = purchaseMassProdSampleItemService.selectByMainId(id);
            headVO.setPurchaseMassProdSampleItemList(purchaseMassProdSampleItemList);
            return SrmUtil.toJSONObject(headVO);
        }
        return null;
    }
}
