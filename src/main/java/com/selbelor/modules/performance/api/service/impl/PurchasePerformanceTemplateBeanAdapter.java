/*
 * Makes the purchase performance template audit callbacks available under the bean name
 * purchasePerformanceTemplateDubboAdapter by forwarding each AuditOptCallBackService call to the
 * bean purchasePerformanceTemplateAdapter. The start, complete, reject and cancel callbacks hand
 * over the audit input and output DTOs unchanged, and getDataById returns the target's JSON for an
 * id.
 */
package com.selbelor.modules.performance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchasePerformanceTemplateDubboAdapter")
public class PurchasePerformanceTemplateBeanAdapter implements AuditOptCallBackService {

    /**
     * Bound by name because this class and its target both implement AuditOptCallBackService.
     */
    @Resource(name = "purchasePerformanceTemplateAdapter")
    private AuditOptCallBackService purchasePerformanceTemplateAdapter;


    /**
     * Without the annotation these four methods still implement the interface, since their
     * signatures match it exactly.
     */
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        purchasePerformanceTemplateAdapter.startCallBack(auditInputParamDTO, auditOutputParamDTO);
    }

    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        purchasePerformanceTemplateAdapter.completeCallBack(auditInputParamDTO, auditOutputParamDTO);
    }


    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        purchasePerformanceTemplateAdapter.rejectCallBack(auditInputParamDTO, auditOutputParamDTO);
    }


    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        purchasePerformanceTemplateAdapter.cancelCallBack(auditInputParamDTO, auditOutputParamDTO);
    }

    /**
     * The id string is passed as given; a null or unknown id yields whatever the target returns.
     */
    @Override
    public JSONObject getDataById(String dataId) {
        return purchasePerformanceTemplateAdapter.getDataById(dataId);
    }
}
