/*
 * Exposes a Spring bean named elsSealApplyHeadAuditAdapter that answers workflow audit callbacks
 * by passing each one, with the same two arguments, to the bean named
 * elsSealApplyHeadAuditOptCallBackServiceImpl.
 */
package com.selbelor.modules.seal.api.service.impl;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("elsSealApplyHeadAuditAdapter")
public class ElsSealApplyHeadAuditSingleAdapter implements AuditOptCallBackService {
    /**
     * Injected by bean name rather than type, because this adapter also implements the interface,
     * so a lookup by type alone could match more than one bean.
     */
    @Resource(name = "elsSealApplyHeadAuditOptCallBackServiceImpl")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO){
        // Start, complete, reject and cancel all forward both DTOs without checks, so anything
        // written into the output DTO comes from the delegate.
        auditOptCallBackService.startCallBack(auditInputParamDTO,auditOutputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO){
        auditOptCallBackService.completeCallBack(auditInputParamDTO,auditOutputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO){
        auditOptCallBackService.rejectCallBack(auditInputParamDTO,auditOutputParamDTO);
    }
    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO){
        auditOptCallBackService.cancelCallBack(auditInputParamDTO,auditOutputParamDTO);
    }
}
