/*
 * Exposes audit workflow callbacks for bidding evaluation templates under a second bean name. Each
 * start, complete, reject and cancel call is forwarded, with the same input and output DTOs, to
 * the bean named biddingEvaluationTemplateAdapter. It holds no state and adds no logic of its own.
 */
package com.selbelor.modules.bidding.adapter;

import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "biddingEvaluationTemplateRpcAdapter")
public class BiddingEvaluationTemplateRpcAdapter implements AuditOptCallBackService {
    /**
     * Injected by bean name because this class and its target implement the same interface, so
     * matching by type alone would find more than one candidate.
     */
    @Resource(name = "biddingEvaluationTemplateAdapter")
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
}
