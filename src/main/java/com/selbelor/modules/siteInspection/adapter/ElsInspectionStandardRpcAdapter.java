/*
 * Registers as elsInspectionStandardRpcAdapter and relays every audit workflow callback (start,
 * complete, reject and cancel) to the bean named inspectionStandardAdapter, along with the by-id
 * data lookup. Both classes implement AuditOptCallBackService, so each call reaches the delegate
 * unchanged.
 */
package com.selbelor.modules.siteInspection.adapter;

import org.springframework.context.annotation.Lazy;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("elsInspectionStandardRpcAdapter")
public class ElsInspectionStandardRpcAdapter implements AuditOptCallBackService {

    /**
     * The delegate is looked up by name and lazily, so a proxy resolves inspectionStandardAdapter
     * on first use instead of when this bean is created.
     */
    @Lazy
    @Resource(name = "inspectionStandardAdapter")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO)  {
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
