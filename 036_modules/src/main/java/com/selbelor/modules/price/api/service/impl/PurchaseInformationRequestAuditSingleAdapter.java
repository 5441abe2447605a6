/*
 * Exposes the audit callbacks for purchase information requests under its own bean name. Every
 * workflow callback and the data lookup go to the AuditOptCallBackService bean named
 * purchaseInformationRecordsRequestAdapter, with the same arguments. This class holds no state and
 * adds no logic, so that delegate alone decides what each callback does and which call order it
 * needs.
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

@Service("purchaseInformationRequestAuditDubboAdapter")
public class PurchaseInformationRequestAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * The field's type is the interface this class implements, so the by-name lookup must resolve
     * to a different bean. Naming this class's own bean here would make every callback call
     * itself.
     */
    @Resource(name = "purchaseInformationRecordsRequestAdapter")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO param, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.startCallBack(param, outputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO param, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.completeCallBack(param, outputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO param, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.rejectCallBack(param, outputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO param, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.cancelCallBack(param, outputParamDTO);
    }

    @Override
    public void batchStartCallBack(List<BatchAuditInputParamDTO> paramList) {
        auditOptCallBackService.batchStartCallBack(paramList);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns whatever the delegate returns, including null, without wrapping it.
        return auditOptCallBackService.getDataById(id);
    }
}
