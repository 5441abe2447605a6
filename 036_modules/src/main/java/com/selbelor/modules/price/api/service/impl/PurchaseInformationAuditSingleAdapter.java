/*
 * Implements the workflow audit callback interface for purchase information records by forwarding
 * each callback and the lookup by id to the AuditOptCallBackService bean named
 * purchaseInformationRecordsAdapter. Those callbacks are start, complete, reject, cancel and batch
 * start. The adapter keeps no state and adds no logic. What each callback changes, and how
 * repeated or out-of-order calls behave, is decided entirely by the delegate.
 */
package com.selbelor.modules.price.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.dto.BatchAuditInputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseInformationAuditDubboAdapter")
public class PurchaseInformationAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * Resolved by name because this class is itself an AuditOptCallBackService, so a type-only
     * injection could pick this bean or another implementation.
     */
    @Resource(name = "purchaseInformationRecordsAdapter")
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

    @Override
    public void batchStartCallBack(List<BatchAuditInputParamDTO> inputParamDTOList) {
        auditOptCallBackService.batchStartCallBack(inputParamDTOList);
    }

    @Override
    public JSONObject getDataById(String id) {
        return auditOptCallBackService.getDataById(id);
    }

}
