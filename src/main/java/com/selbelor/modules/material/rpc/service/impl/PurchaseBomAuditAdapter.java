/*
 * Registers a workflow audit callback under the bean name purchaseBomAuditAdapter that adds no
 * logic of its own. Each of the start, complete, reject and cancel callbacks and the getDataById
 * lookup is handed, with the same arguments, to the AuditOptCallBackService bean named
 * purchaseBomAdapter. Any result or exception comes straight back to the workflow caller.
 */
package com.selbelor.modules.material.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseBomAuditAdapter")
public class PurchaseBomAuditAdapter implements AuditOptCallBackService {

    /**
     * Chosen by bean name rather than by type, because more than one AuditOptCallBackService bean
     * exists, this class among them.
     */
    @Resource(name = "purchaseBomAdapter")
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
