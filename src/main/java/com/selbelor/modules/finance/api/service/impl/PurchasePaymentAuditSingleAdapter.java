/*
 * Exposes a named Spring bean that fulfils the audit callback contract by forwarding each start,
 * complete, reject and cancel callback, and each lookup by id, to the bean named
 * "purchasePaymentAdapter". Both DTOs pass through unchanged, and results and exceptions come
 * straight from the delegate.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * <p>
 * 应付单工作流请求服务单实现
 * </p>
 */
@Service(value = "purchasePaymentAuditDubboAdapter")
public class PurchasePaymentAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * Selected by name because other beans share this interface type; if the name matches no bean,
     * the application context fails to start.
     */
    @Resource(name = "purchasePaymentAdapter")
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
    public JSONObject getDataById(String id) {
        return auditOptCallBackService.getDataById(id);
    }
}
