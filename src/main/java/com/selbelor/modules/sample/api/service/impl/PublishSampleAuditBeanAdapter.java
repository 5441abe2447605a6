/*
 * Registers a workflow audit callback bean named publishSampleAuditoptCallBackAdapter that passes
 * each of the five AuditOptCallBackService calls, with the same arguments, to the bean named
 * publishSampleAdapter. It returns that bean's results unchanged and holds no state of its own, so
 * call order and behaviour are whatever the target defines.
 */
package com.selbelor.modules.sample.api.service.impl;

import org.springframework.context.annotation.Lazy;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("publishSampleAuditoptCallBackAdapter")
public class PublishSampleAuditBeanAdapter implements AuditOptCallBackService {

    /**
     * Marked lazy, so Spring injects a proxy here and resolves publishSampleAdapter on the first
     * call; a missing target fails at that call, not at startup.
     */
    @Lazy
    @Resource(name = "publishSampleAdapter")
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
