/*
 * Receives the workflow's start, approve, reject and withdraw callbacks for purchase-side contract
 * acceptance. It passes each one, with the same input and output objects, to the bean named
 * contractAcceptanceAdapter, so all handling happens there.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 合同验收单（采购端）的审批发起、通过、驳回、撤回 回调接口方法，委托给 contractAcceptanceAdapter
 *
 */
@Service("purchaseContractAcceptanceSingleAdapter")
public class PurchaseContractAcceptanceSingleAdapter implements AuditOptCallBackService {
    /**
     * Injected by bean name because this class and the target both implement
     * AuditOptCallBackService, so a lookup by type alone would match more than one bean.
     */
    @Resource(name = "contractAcceptanceAdapter")
    private AuditOptCallBackService auditOptCallBackService;
    /**
     * The same object references are passed on, so changes the delegate makes to outputParamDTO
     * reach the caller.
     */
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
}
