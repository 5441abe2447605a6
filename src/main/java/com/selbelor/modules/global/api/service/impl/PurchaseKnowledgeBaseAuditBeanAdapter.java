/*
 * Publishes the workflow audit callback contract under the bean name purchaseKnowledgeAuditAdapter
 * and forwards every callback and lookup to a second callback bean injected by name. Start,
 * complete, reject, cancel, batch start and getDataById each make exactly one call on the delegate
 * with the same arguments. No state is kept here. Return values and exceptions come straight back
 * from the delegate, so all audit behaviour for this name lives in that delegate.
 */
package com.selbelor.modules.global.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.dto.BatchAuditInputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购共享知识库适配器
 */
@Service("purchaseKnowledgeAuditAdapter")
public class PurchaseKnowledgeBaseAuditBeanAdapter implements AuditOptCallBackService {

    /**
     * Resolved by name, not by type: this class is itself an AuditOptCallBackService, so a lookup
     * by type alone would find more than one candidate.
     */
    @Resource(name = "purchaseKnowledgeAdapter")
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
        // The list is handed over as is, so an empty or null list reaches the delegate unfiltered.
        auditOptCallBackService.batchStartCallBack(inputParamDTOList);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Whatever JSON the delegate builds for the id is returned, including null if the delegate
        // returns null.
        return auditOptCallBackService.getDataById(id);
    }
}
