/*
 * Registers a workflow audit callback under the name publishSurveyAuditAdapter. It forwards each
 * lifecycle callback and getDataById unchanged to the bean named publishSurveyAdapter.
 */
package com.selbelor.modules.survey.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("publishSurveyAuditAdapter")
public class PublishSurveyAuditAdapter implements AuditOptCallBackService {
    /**
     * The bean is injected by name because this class implements the same interface, so at least
     * two candidates of that type exist.
     */
    @Resource(name = "publishSurveyAdapter")
    private AuditOptCallBackService auditOptCallBackService;

    /**
     * Start, complete, reject and cancel all pass the same input and output DTOs straight through,
     * so their behavior lives in the target bean.
     */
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
