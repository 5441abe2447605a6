/*
 * Exposes the purchase visit audit callbacks under a fixed bean name so the workflow can reach
 * them. Each workflow event (start, complete, reject, cancel) and the bill lookup by id goes
 * straight to a named delegate that implements the same interface, with the same arguments.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The explicit name lets callers pick this adapter from the several beans that implement the same
 * callback interface.
 */
@Service(value = "purchaseVisitRpcAdapter")
public class PurchaseVisitRpcAdapter implements AuditOptCallBackService {

    /**
     * Injected by name, not by type, because several beans in this codebase implement this
     * interface, so a by-type match would be ambiguous.
     */
    @Resource(name = "purchaseVisitAuditOptCallBackServiceImpl")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        auditOptCallBackService.startCallBack(auditInputParamDTO,auditOutputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        auditOptCallBackService.completeCallBack(auditInputParamDTO,auditOutputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        auditOptCallBackService.rejectCallBack(auditInputParamDTO,auditOutputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        auditOptCallBackService.cancelCallBack(auditInputParamDTO,auditOutputParamDTO);
    }

    /**
     * Returns the delegate's JSON for the bill id as is, including whatever it returns for an
     * unknown id.
     */
    @Override
    public JSONObject getDataById(String billId) {
        return auditOptCallBackService.getDataById(billId);
    }
}
