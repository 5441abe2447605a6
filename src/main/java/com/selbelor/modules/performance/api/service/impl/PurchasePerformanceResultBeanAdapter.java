/*
 * Makes the purchase performance result audit callbacks available under the bean name
 * purchasePerformanceResultDubboAdapter by forwarding each AuditOptCallBackService call to the
 * bean purchasePerformanceResultAdapter. The start, complete, reject and cancel callbacks pass the
 * audit input and output DTOs on unchanged, and getDataById returns the target's JSON for a given
 * id.
 */
package com.selbelor.modules.performance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchasePerformanceResultDubboAdapter")
public class PurchasePerformanceResultBeanAdapter implements AuditOptCallBackService {

    /**
     * Bound by name because this class shares the AuditOptCallBackService type with its target, so
     * a lookup by type would not pick one bean.
     */
    @Resource(name = "purchasePerformanceResultAdapter")
    private AuditOptCallBackService purchasePerformanceResultAdapter;

    /**
     * This class keeps no state, so any ordering between the four callbacks is left to the target.
     */
    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        purchasePerformanceResultAdapter.startCallBack(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        purchasePerformanceResultAdapter.completeCallBack(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        purchasePerformanceResultAdapter.rejectCallBack(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        purchasePerformanceResultAdapter.cancelCallBack(auditInputParamDTO, auditOutputParamDTO);
    }

    /**
     * The id string is passed as given; for a null or unknown id the caller receives whatever the
     * target returns.
     */
    @Override
    public JSONObject getDataById(String dataId) {
        return purchasePerformanceResultAdapter.getDataById(dataId);
    }
}
