/*
 * Reacts to workflow events for a price evaluation standard by writing the matching audit status
 * onto its head, found through the callback's business id. Start, finish, reject and cancel all go
 * through one updater. On approval, the updater sets the document status to the start value, and
 * when the head's publish flag is "1" it also builds a VO holding the head and its three child
 * lists and publishes it before the head is updated. If the confirmation deadline has already
 * passed, the approval throws and nothing is written.
 */
package com.selbelor.modules.priceEvaluationManagement.adapter;

import cn.hutool.core.bean.BeanUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationStandardStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.vo.PurchasePriceEvaluationStandardHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService(value = "priceEvaluationStandardAuditAdapter")
public class PriceEvaluationStanderAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchasePriceEvaluationStandardHeadService purchasePriceEvaluationStandardHeadService;

    /**
     * The three item services are used only to load the child lists when an approved standard is
     * published.
     */
    @Autowired
    private PurchasePriceEvaluationItemService purchasePriceEvaluationItemService;

    @Autowired
    private PurchaseProcessingProcedurePriceItemService purchaseProcessingProcedurePriceItemService;

    @Autowired
    private PurchaseManagementClassifyItemService purchaseManagementClassifyItemService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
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
        this.updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Rejecting sets only the audit status and flow id; the document status is left unchanged.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(),flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        this.updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(),flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // Converts whatever the lookup returns with SrmUtil; unlike the management adapter, there
        // is no explicit null branch here.
        PurchasePriceEvaluationStandardHead head = purchasePriceEvaluationStandardHeadService.getById(id);
        return SrmUtil.toJSONObject(head);
    }

    /**
     * Ordering matters: the existence check, the optional deadline check and the publish step all
     * run before updateById, so any exception leaves the stored head unchanged.
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = purchasePriceEvaluationStandardHeadService.getById(flowCallbackDTO.getBusinessId());
        if (purchasePriceEvaluationStandardHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7","系统查询不到该单据!"));
        }
        // This update object carries only the id, audit status, flow id and, on approval, the
        // document status, separate from the loaded head used for publishing.
        PurchasePriceEvaluationStandardHead head = new PurchasePriceEvaluationStandardHead();
        head.setId(flowCallbackDTO.getBusinessId());
        head.setAuditStatus(auditStatus);
        head.setFlowId(flowCallbackDTO.getProcessInstanceId());
        log.info("xxxxxxxxxxxx");
        //审核通过，需发布时一并发布
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            head.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.START.getValue());
            // Publishing happens only when the stored publish flag equals the string "1"; any
            // other value, including null, only updates the status.
            if ("1".equals(purchasePriceEvaluationStandardHead.getPublish())){
                // A null deadline skips this check. With a deadline of 10:00 and a callback at
                // 10:05, compareTo returns a positive value and the approval is refused.
                if (purchasePriceEvaluationStandardHead.getDeadline() != null && new Date().compareTo(purchasePriceEvaluationStandardHead.getDeadline()) > 0){
                    throw new ELSBootException("当前时间已经大于确认截止时间，该单据不能通过!");
                }
                // The loaded head is given the finished status before it is copied, so the
                // published VO already carries the approved audit status.
                purchasePriceEvaluationStandardHead.setAuditStatus(auditStatus);
                PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadVO = new PurchasePriceEvaluationStandardHeadVO();
                // Copies the head's properties into the VO; the three child lists are then filled
                // separately because the head entity does not carry them.
                BeanUtil.copyProperties(purchasePriceEvaluationStandardHead,purchasePriceEvaluationStandardHeadVO);

                List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList = purchasePriceEvaluationItemService.selectByMainId(flowCallbackDTO.getBusinessId());
                List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList = purchaseProcessingProcedurePriceItemService.selectByMainId(flowCallbackDTO.getBusinessId());
                List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList = purchaseManagementClassifyItemService.selectByMainId(flowCallbackDTO.getBusinessId());

                purchasePriceEvaluationStandardHeadVO.setPurchasePriceEvaluationItemList(purchasePriceEvaluationItemList);
                purchasePriceEvaluationStandardHeadVO.setPurchaseProcessingProcedurePriceItemList(purchaseProcessingProcedurePriceItemList);
                purchasePriceEvaluationStandardHeadVO.setPurchaseManagementClassifyItemList(purchaseManagementClassifyItemList);
                // Publishing gets the full head and children, while the status write below uses
                // the slim update object.
                purchasePriceEvaluationStandardHeadService.publish(purchasePriceEvaluationStandardHeadVO);
            }
        }
        // Runs for every status once the checks pass, and after publish when publishing applies.
        purchasePriceEvaluationStandardHeadService.updateById(head);
        log.info("核价标准审批完成");
    }
}
