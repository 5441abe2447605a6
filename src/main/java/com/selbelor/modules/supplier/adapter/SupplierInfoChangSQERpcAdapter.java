/*
 * Adapts the SQE branch of supplier info change auditing to the workflow callback interface. Every
 * audit event and each head-id lookup is handed unchanged to the bean
 * supplierInfoChangSQEAuditOptCallBackServiceImpl. The adapter holds no state and adds no checks,
 * so behaviour on bad input is the delegate's.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("supplierInfoChangSQERpcAdapter")
public class SupplierInfoChangSQERpcAdapter implements AuditOptCallBackService {
    
    /**
     * Injected lazily through a proxy, so the named bean is fetched on the first call. A cycle
     * between this adapter and its delegate therefore does not block startup.
     */
    @Lazy
    @Resource(name = "supplierInfoChangSQEAuditOptCallBackServiceImpl")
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
     * Gives back the delegate's JSON result for the head id without change.
     */
    @Override
    public JSONObject getDataById(String headId) {
        return auditOptCallBackService.getDataById(headId);
    }
}
