/*
 * Exposes a Spring bean named "purchaseMaterialPoolRpcAdapter" that handles the workflow audit
 * callbacks. Each of the four callbacks (start, complete, reject and cancel) is passed with its
 * input and output DTOs unchanged to the bean named "purchaseMaterialPoolAdapter".
 */
package com.selbelor.modules.materialPool.adapter;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseMaterialPoolRpcAdapter")
public class PurchaseMaterialPoolRpcAdapter implements AuditOptCallBackService {

    /**
     * Injected by bean name, so a bean called "purchaseMaterialPoolAdapter" must exist or startup
     * fails.
     */
    @Resource(name = "purchaseMaterialPoolAdapter")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Pure delegation: any exception thrown by the target reaches the workflow caller
        // unchanged.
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
