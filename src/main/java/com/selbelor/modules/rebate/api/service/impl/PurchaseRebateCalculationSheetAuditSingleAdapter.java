/*
 * Registers the purchase rebate calculation sheet workflow callbacks under the bean name
 * purchaseRebateCalculationSheetAuditDubboAdapter and forwards every audit event and the data
 * lookup to the bean purchaseRebateCalculationSheetAuditOptCallBackServiceImpl. It implements the
 * same AuditOptCallBackService interface it wraps, so the workflow side and the real handler share
 * one contract.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 采购账单工作流回调适配器
 *
 */
@Service("purchaseRebateCalculationSheetAuditDubboAdapter")
public class PurchaseRebateCalculationSheetAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * Chosen by bean name because more than one AuditOptCallBackService bean exists, this adapter
     * included, so injection by type alone would be ambiguous.
     */
    @Resource(name = "purchaseRebateCalculationSheetAuditOptCallBackServiceImpl")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.startCallBack(inputParamDTO, outputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.completeCallBack(inputParamDTO, outputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.rejectCallBack(inputParamDTO, outputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.cancelCallBack(inputParamDTO, outputParamDTO);
    }

    @Override
    public JSONObject getDataById(String businessId) {
        // Returns the business record for the given id as JSON, exactly as the wrapped bean builds
        // it.
        return auditOptCallBackService.getDataById(businessId);
    }
}
