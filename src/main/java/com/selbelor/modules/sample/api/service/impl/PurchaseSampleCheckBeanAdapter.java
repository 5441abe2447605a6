/*
 * Registers a workflow audit callback bean named purchaseSampleCheckAuditOptCallBackAdapter that
 * forwards start, complete, reject and cancel callbacks and getDataById lookups, arguments
 * untouched, to the bean named purchaseSampleCheckAdapter. It keeps no state and adds no checks,
 * so exceptions and results come straight from the target.
 */
package com.selbelor.modules.sample.api.service.impl;

import org.springframework.context.annotation.Lazy;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseSampleCheckAuditOptCallBackAdapter")
public class PurchaseSampleCheckBeanAdapter implements AuditOptCallBackService {
    /**
     * Lazy injection means Spring puts a proxy here and looks up purchaseSampleCheckAdapter only
     * when a call first arrives; a missing bean fails at that call.
     */
    @Lazy
    @Resource(name = "purchaseSampleCheckAdapter")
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

    /**
     * Whatever the target returns, null included, is passed back as is.
     */
    @Override
    public JSONObject getDataById(String id) {
        return auditOptCallBackService.getDataById(id);
    }
}
