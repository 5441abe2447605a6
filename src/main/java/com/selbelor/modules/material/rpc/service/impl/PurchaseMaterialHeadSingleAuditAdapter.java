/*
 * Registers a workflow audit callback under the bean name purchaseMaterialHeadAuditAdapter that
 * holds no logic or state of its own. The start, complete, reject and cancel callbacks and
 * getDataById each pass their arguments unchanged to the AuditOptCallBackService bean named
 * purchaseMaterialHeadAdapter. Whatever that bean returns or throws reaches the workflow caller as
 * is.
 */
package com.selbelor.modules.material.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseMaterialHeadAuditAdapter")
public class PurchaseMaterialHeadSingleAuditAdapter implements AuditOptCallBackService {

    /**
     * Looked up by name, since the interface type alone matches several beans, including this
     * adapter itself.
     */
    @Resource(name = "purchaseMaterialHeadAdapter")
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
