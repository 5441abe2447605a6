/*
 * Spring bean named "purchaseContractAuditDubboAdapter" that implements the workflow audit
 * callback interface by forwarding start, complete, reject and cancel callbacks and data lookups,
 * unchanged, to the bean named "purchaseContractAuditOptCallBackServiceImpl". Arguments, return
 * values and exceptions pass straight through, and the adapter keeps no state of its own.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseContractAuditDubboAdapter")
public class PurchaseContractAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * Injected by name, not by type, because this adapter and its target both implement
     * AuditOptCallBackService, so a lookup by type would find more than one bean.
     */
    @Resource(name = "purchaseContractAuditOptCallBackServiceImpl")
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

    /**
     * Returns the target's JSON object as it is.
     */
    @Override
    public JSONObject getDataById(String id) {
        return auditOptCallBackService.getDataById(id);
    }
}
