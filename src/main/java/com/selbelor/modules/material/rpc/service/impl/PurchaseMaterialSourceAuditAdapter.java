/*
 * Passes workflow audit callbacks for purchase material sources, registered as
 * purchaseMaterialSourceAuditAdapter, straight through to the AuditOptCallBackService bean named
 * purchaseMaterialSourceAdapter. Start, complete, reject, cancel and getDataById each forward the
 * same arguments and return that bean's result, adding no checks or state.
 */
package com.selbelor.modules.material.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 采购物料源审批回调
 *
 */
@Service("purchaseMaterialSourceAuditAdapter")
public class PurchaseMaterialSourceAuditAdapter implements AuditOptCallBackService {

    /**
     * Resolved by bean name because several beans share this interface, this adapter among them.
     */
    @Resource(name = "purchaseMaterialSourceAdapter")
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
