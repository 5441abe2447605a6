/*
 * Hands every workflow audit callback and the data lookup for site inspections, unchanged, to the
 * bean named siteInspectionAdapter, so the workflow module can reach it under the name
 * siteInspectionRpcAdapter. The lazy field is resolved on first call rather than at startup, and
 * any result or exception from that bean reaches the caller as is.
 */
package com.selbelor.modules.siteInspection.adapter;

import org.springframework.context.annotation.Lazy;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 〈现场考察接口适配器〉
 */
@Service("siteInspectionRpcAdapter")
public class SiteInspectionRpcAdapter implements AuditOptCallBackService {

    /**
     * Injected by name because several beans share this interface, this class among them.
     */
    @Lazy
    @Resource(name = "siteInspectionAdapter")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO)  {
        // Both DTOs are passed by reference, so whatever the target writes into outputParamDTO is
        // what the workflow sees.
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
        // The JSON object comes straight from the target, including null if it returns null.
        return auditOptCallBackService.getDataById(id);
    }
}
