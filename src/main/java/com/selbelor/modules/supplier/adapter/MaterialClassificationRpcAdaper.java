/*
 * Exposes an audit callback bean that passes every workflow event (start, complete, reject,
 * cancel) and each data lookup by id to the bean named materialClassificationAdaper. Input and
 * output DTOs go through unchanged, and any exception from the delegate reaches the workflow
 * caller.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("materialClassificationRpcAdaper")
public class MaterialClassificationRpcAdaper implements AuditOptCallBackService {

    @Resource(name = "materialClassificationAdaper")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.startCallBack(inputParamDTO,outputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.completeCallBack(inputParamDTO,outputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.rejectCallBack(inputParamDTO,outputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.cancelCallBack(inputParamDTO,outputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns whatever JSON the delegate builds for the id, including null if it returns null.
        return auditOptCallBackService.getDataById(id);
    }

}
