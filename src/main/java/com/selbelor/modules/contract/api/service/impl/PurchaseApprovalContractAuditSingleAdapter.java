/*
 * Registered as the bean "purchaseApprovalContractAuditAdapter". It forwards the start, complete,
 * reject and cancel audit callbacks and getDataById, unchanged, to the bean named
 * "purchaseApprovalContractAuditOptCallBackServiceImpl". Both DTOs are passed through as the same
 * objects, so output written by the target is visible to the caller. It has no state apart from
 * the injected target.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseApprovalContractAuditAdapter")
public class PurchaseApprovalContractAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * The bean name selects one specific implementation, since this adapter and others also
     * implement AuditOptCallBackService and would make injection by type alone ambiguous.
     */
    @Resource(name = "purchaseApprovalContractAuditOptCallBackServiceImpl")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.startCallBack(inputParamDTO,outputParamDTO);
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
        return auditOptCallBackService.getDataById(businessId);
    }
}
