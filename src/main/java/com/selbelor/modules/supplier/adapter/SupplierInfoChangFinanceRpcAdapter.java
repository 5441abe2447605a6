/*
 * Adapts the finance branch of supplier info change auditing to the workflow callback interface.
 * Each event (start, complete, reject, cancel) and each lookup by head id is forwarded with the
 * same arguments to the bean supplierInfoChangFinanceAuditOptCallBackServiceImpl. The adapter
 * keeps no state, so results and exceptions come straight from the delegate.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("supplierInfoChangFinanceRpcAdapter")
public class SupplierInfoChangFinanceRpcAdapter implements AuditOptCallBackService {
    
    @Lazy
    @Resource(name = "supplierInfoChangFinanceAuditOptCallBackServiceImpl")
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
     * Returns the delegate's JSON for the head id as is, with no conversion or null handling here.
     */
    @Override
    public JSONObject getDataById(String headId) {
        return auditOptCallBackService.getDataById(headId);
    }
}
