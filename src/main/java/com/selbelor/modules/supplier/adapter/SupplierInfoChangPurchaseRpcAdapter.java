/*
 * Adapts the purchase branch of supplier info change auditing to the workflow callback interface.
 * Start, complete, reject and cancel events, plus data lookups by head id, go unchanged to the
 * bean supplierInfoChangPurchaseAuditOptCallBackServiceImpl. Nothing is stored here, and any
 * return value or exception is the delegate's own.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("supplierInfoChangPurchaseRpcAdapter")
public class SupplierInfoChangPurchaseRpcAdapter implements AuditOptCallBackService {
    
    /**
     * The lazy proxy delays resolving the named delegate until the first callback. That keeps
     * startup working if the delegate and this adapter reference each other.
     */
    @Lazy
    @Resource(name = "supplierInfoChangPurchaseAuditOptCallBackServiceImpl")
    private AuditOptCallBackService auditOptCallBackService;
    
    
    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        auditOptCallBackService.startCallBack(auditInputParamDTO, auditOutputParamDTO);
    }
    
    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        auditOptCallBackService.completeCallBack(auditInputParamDTO, auditOutputParamDTO);
    }
    
    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        auditOptCallBackService.rejectCallBack(auditInputParamDTO, auditOutputParamDTO);
    }
    
    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        auditOptCallBackService.cancelCallBack(auditInputParamDTO, auditOutputParamDTO);
    }
    
    /**
     * The head id passes through untouched, and the delegate decides what an unknown id yields.
     */
    @Override
    public JSONObject getDataById(String headId) {
        return auditOptCallBackService.getDataById(headId);
    }
}
