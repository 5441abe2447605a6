/*
 * Registers a second audit-callback bean that forwards every AuditOptCallBackService call,
 * unchanged and with its return value, to the bean named
 * purchaseCultivationDevelopmentItemAdapter. The same callback handling is therefore reachable
 * under the name purchaseCultivationDevelopmentItemAdapter2. It keeps no state of its own, and
 * each callback or data lookup is one delegated call.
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

@Service("purchaseCultivationDevelopmentItemAdapter2")
public class PurchaseCultivationDevelopmentAuditBeanAdapter  implements AuditOptCallBackService {

    /**
     * Injected by name so Spring picks that exact implementation rather than this bean, which also
     * implements AuditOptCallBackService and would make typed injection ambiguous.
     */
    @Resource(name = "purchaseCultivationDevelopmentItemAdapter")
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
