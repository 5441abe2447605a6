/*
 * Handles workflow callbacks for purchase payment applications and is registered under the RPC
 * name purchasePaymentAuditDubboAdapter. Process start validates the header and its lines, checks
 * amounts and reconciliation numbers, and calls doUpdateReconciliationPaymentApply with "1" before
 * setting AUDIT_DOING. Rejection releases amounts and write-off status, repeats that call with "0"
 * and sets AUDIT_REJECT. Cancellation releases amounts and sets AUDIT_NEW. Completion sets
 * AUDIT_FINISH and pushes the header to the pushUnConfirmPaymentApply interface. Every status
 * change goes through updateAuditStatus, which also resynchronises documents whose send status is
 * "1".
 */
package com.selbelor.modules.finance.adapter;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyHeadMapper;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyItemMapper;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanHeadService;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * 采购付款单回调
 */
@Slf4j
@RpcService("purchasePaymentAuditDubboAdapter")
public class PurchasePaymentAdapter implements WorkflowAuditOptCallBackService {
    @Autowired
    private PurchasePaymentApplyHeadMapper purchasePaymentApplyHeadMapper;
    @Autowired
    private PurchasePaymentApplyItemMapper purchasePaymentApplyItemMapper;
    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
    @Autowired
    private PurchasePaymentPlanHeadService purchasePaymentPlanHeadService;

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // 翻译DTO
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = JSONObject.parseObject(JSONObject.toJSONString(this.getById(flowCallbackDTO.getBusinessId())), PurchasePaymentApplyHeadVO.class);
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyItemMapper.selectByMainId(flowCallbackDTO.getBusinessId());
        // Only the first line's source type is checked, and the whole application is judged by it.
        // With no lines this check is skipped, and checkParams rejects the empty list further on.
        if(!CollectionUtil.isEmpty(purchasePaymentApplyItemList)){
            String sourceType = purchasePaymentApplyItemList.get(0).getSourceType();
            // Example: a first line with source type "reconciliation" and paymentApplyType "0"
            // throws here before anything is written. Any other source type, or paymentApplyType
            // "1", passes.
            if(("reconciliation".equals(sourceType) ||
					"performanceReconciliation".equals(sourceType)) &&
                    "0".equals(purchasePaymentApplyHeadVO.getPaymentApplyType())){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_xRuIethAUB_627d1a63","不支持对账单发起预付"));
            }
        }
        // 待更新审核状态的DTO
        PurchasePaymentApplyHead headVO = JSON.parseObject(JSONObject.toJSONString(this.getById(flowCallbackDTO.getBusinessId())), PurchasePaymentApplyHead.class);
        this.checkParams(headVO);
        // The audit status is set last, so an exception from any earlier check leaves it
        // unchanged. The method is declared to roll back on RuntimeException, which covers writes
        // already made by the service calls before it.
        purchasePaymentApplyHeadService.checkAmount(headVO.getId());
        // 校验对账单编号
        purchasePaymentPlanHeadService.checkReconciliationNumberAndUpdatePaymentApply(purchasePaymentApplyItemList);
        purchasePaymentApplyHeadService.doUpdateReconciliationPaymentApply(headVO, "1");
        this.updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    private void checkParams(PurchasePaymentApplyHead deductCost) {
        Assert.hasText(deductCost.getCompany(), I18nUtil.translate("i18n_alert_empty_selectCompany", "请填写公司"));
        Assert.hasText(deductCost.getToElsAccount(), I18nUtil.translate("i18n_alert_empty_selectSupplier", "请选择供应商"));

        Assert.hasText(deductCost.getCurrency(), I18nUtil.translate("i18n_alert_ViFls_f7546863", "请选择币种"));
        // Lines are read again by header id. At least one line must exist, or Spring's Assert
        // throws IllegalArgumentException with the translated message.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemMapper.selectByMainId(deductCost.getId());
        Assert.isTrue(CollectionUtil.isNotEmpty(purchasePaymentApplyItems), I18nUtil.translate("i18n_alert_VWRRsMImBVUVctH_7ed1abb3", "请先至少保存一个付款申请行记录"));
    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        this.updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        // The header is read after the finish status is written. The push is made under the
        // current tenant taken from TenantContext.
        PurchasePaymentApplyHead purchasePaymentApplyHead = purchasePaymentApplyHeadMapper.selectById(flowCallbackDTO.getBusinessId());
        InterfaceUtil.callInterface(TenantContext.getTenant(), "pushUnConfirmPaymentApply", purchasePaymentApplyHead);
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Amounts and write-off status are released first. The reconciliation update then runs
        // with "0", the reverse of the "1" sent at process start. AUDIT_REJECT is recorded only
        // after all three calls.
        purchasePaymentApplyHeadService.cancelReleaseAmount(flowCallbackDTO.getBusinessId());
        purchasePaymentApplyHeadService.releaseWriteOffStatus(flowCallbackDTO.getBusinessId());
        PurchasePaymentApplyHead purchasePaymentApplyHead = JSON.parseObject(JSONObject.toJSONString(this.getById(flowCallbackDTO.getBusinessId())), PurchasePaymentApplyHead.class);
        purchasePaymentApplyHeadService.doUpdateReconciliationPaymentApply(purchasePaymentApplyHead, "0");
        this.updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Amounts are released through cancelReleaseAmount, and then the status returns to
        // AUDIT_NEW.
        purchasePaymentApplyHeadService.cancelReleaseAmount(flowCallbackDTO.getBusinessId());
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        PurchasePaymentApplyHead head = purchasePaymentApplyHeadMapper.selectById(id);
        // An unknown id returns null. Otherwise the entity is translated by DictTranslateService,
        // which is looked up from the Spring context on each call.
        if(head != null) {
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            return dictTranslateService.parseJson(head, new DictTranslateAspectParam());
        }
        return null;
    }

    /**
     * 审核状态 修改
     *
     * @param auditStatus
     * @param flowCallbackDTO
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // Only the id, status and flow id are set on a new object, so the row is updated without
        // being loaded first.
        PurchasePaymentApplyHead head = new PurchasePaymentApplyHead();
        head.setId(flowCallbackDTO.getBusinessId());
        head.setAuditStatus(auditStatus);
        head.setFlowId(flowCallbackDTO.getProcessInstanceId());
        purchasePaymentApplyHeadMapper.updateById(head);
        // Resynchronisation is best-effort: any exception is logged by its message only and
        // swallowed, so a failure here never reaches the caller.
        try {
            PurchasePaymentApplyHead purchasePaymentApplyHead = JSON.parseObject(JSONObject.toJSONString(this.getById(flowCallbackDTO.getBusinessId())), PurchasePaymentApplyHead.class);
            // Only applications whose send status is "1" go through synchr, using a VO whose
            // properties are copied from the reloaded entity.
            if ("1".equals(purchasePaymentApplyHead.getSendStatus())) {
                PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = new PurchasePaymentApplyHeadVO();
                BeanUtils.copyProperties(purchasePaymentApplyHead, purchasePaymentApplyHeadVO);
                purchasePaymentApplyHeadService.synchr(purchasePaymentApplyHeadVO);
            }
        } catch (Exception e) {
            log.error("updateStatus: {} ", e.getMessage());
        }
    }
}
