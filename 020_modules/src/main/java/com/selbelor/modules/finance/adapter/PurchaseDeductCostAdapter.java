/*
 * Handles workflow callbacks for purchase deduction cost documents. Each process event that
 * changes approval state is mapped to an audit status, which is written onto the deduction row
 * whose id is the callback's business id. Process start sets AUDIT_DOING, completion AUDIT_FINISH,
 * rejection AUDIT_REJECT and cancellation AUDIT_NEW. Task creation, task completion and
 * invalidation leave the row unchanged. getById lets the workflow side read the document as a
 * key-value map, and every status write goes through PurchaseDeductCostService in the private
 * status helper.
 */
package com.selbelor.modules.finance.adapter;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseDeductCostAdapter implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;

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

    private void checkParams(PurchaseDeductCost deductCost) {
        Assert.hasText(deductCost.getPurchaseOrg(), I18nUtil.translate("i18n_alert_empty_selectOrg", "请填写采购组织"));
        Assert.hasText(deductCost.getCompany(), I18nUtil.translate("i18n_alert_empty_selectCompany", "请填写公司"));
        Assert.hasText(deductCost.getToElsAccount(), I18nUtil.translate("i18n_alert_empty_selectSupplier", "请选择供应商"));
        Assert.notNull(deductCost.getDeductTime(), I18nUtil.translate("i18n_alert_VSMVVKI_9991677e", "请填写扣款时间"));
        Assert.hasText(deductCost.getDeductType(), I18nUtil.translate("i18n_alert_VSMVVAc_9993e330", "请填写扣款类型"));
        Assert.notNull(deductCost.getTaxAmount(), I18nUtil.translate("i18n_alert_VSMxfHf_9357adb4", "请填写含税金额"));

        Assert.hasText(deductCost.getCurrency(), I18nUtil.translate("i18n_alert_ViFls_f7546863", "请选择币种"));
        Assert.hasText(deductCost.getTaxCode(), I18nUtil.translate("i18n_alert_ViFfo_f757cc2a", "请选择税码"));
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
        this.updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        this.updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String id) {
        // The loaded entity is turned straight into a map with SrmUtil.toJSONObject, with no
        // dictionary translation step.
        PurchaseDeductCost head = purchaseDeductCostService.getById(id);
        return SrmUtil.toJSONObject(head);
    }

    /**
     * 审核状态 修改
     *
     * @param auditStatus
     * @param flowCallbackDTO
     */
    private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // A fresh entity carrying only the id, the new status and the process instance id is
        // built, so the stored row does not have to be read before updating.
        PurchaseDeductCost purchaseDeductCost = new PurchaseDeductCost();
        purchaseDeductCost.setId(flowCallbackDTO.getBusinessId());
        purchaseDeductCost.setAuditStatus(auditStatus);
        // The process instance id is written on every status change, including cancellation, so
        // the row names the flow that last changed it.
        purchaseDeductCost.setFlowId(flowCallbackDTO.getProcessInstanceId());
        purchaseDeductCostService.updateById(purchaseDeductCost);
    }
}
