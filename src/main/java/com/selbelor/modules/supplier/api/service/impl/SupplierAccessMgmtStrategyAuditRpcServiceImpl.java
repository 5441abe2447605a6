/*
 * Supplier access strategy approval callback bean that forwards start, complete, reject and cancel
 * events to the bean named supplierAccessMgmtStrategyAuditAdapter. The input and output parameter
 * objects pass through unchanged, so how each approval event is handled is decided by that
 * adapter.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商准入策略：审批回调实现
 */
@Service("supplierAccessMgmtStrategyAuditRpcServiceImpl")
public class SupplierAccessMgmtStrategyAuditRpcServiceImpl implements AuditOptCallBackService {

    /**
     * This class is itself an AuditOptCallBackService bean, so the qualifier is what points the
     * field at the adapter rather than at another bean of the same type, such as this one.
     */
    @Qualifier("supplierAccessMgmtStrategyAuditAdapter")
    @Autowired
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

    @Override
    public JSONObject getDataById(String id) {
        // Lookup by id is not delegated to the adapter; callers get null for every id.
        return null;
    }
}
