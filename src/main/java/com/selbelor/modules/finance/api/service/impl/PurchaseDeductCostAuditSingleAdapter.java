/*
 * Registers a named Spring bean that fulfils the audit callback contract by forwarding every call,
 * unchanged, to another AuditOptCallBackService bean injected by name. Each of the four callbacks
 * passes both DTOs straight through, and the data lookup returns the delegate's result for the id,
 * so all behaviour for deduct-cost audits lives in the delegate.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Any lookup of this bean by name depends on this exact string.
 */
@Service("purchaseDeductCostAuditDubboAdapter")
public class PurchaseDeductCostAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * Resolved by bean name because several beans implement this interface; startup fails if the
     * named bean is absent.
     */
    @Resource(name = "purchaseDeductCostAuditOptCallBackServiceImpl")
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
    public JSONObject getDataById(String id) {
        return auditOptCallBackService.getDataById(id);
    }
}
