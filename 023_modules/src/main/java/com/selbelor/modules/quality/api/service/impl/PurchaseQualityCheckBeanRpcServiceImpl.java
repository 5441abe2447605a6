/*
 * Exposes the purchase quality check audit callbacks under the bean name
 * purchaseQualityCheckRpcServiceImpl by sending every call to the bean registered as
 * purchaseQualityCheckAdapter. The four lifecycle callbacks and the data lookup pass their
 * arguments through unchanged. What happens on start, complete, reject or cancel is decided
 * entirely by that adapter.
 */
package com.selbelor.modules.quality.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseQualityCheckRpcServiceImpl")
public class PurchaseQualityCheckBeanRpcServiceImpl implements AuditOptCallBackService {

    /**
     * Injected by name, not by type, because this class implements the same interface itself; a
     * by-type lookup would find more than one candidate. If no bean has this name, injection
     * fails.
     */
    @Resource(name = "purchaseQualityCheckAdapter")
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
