/*
 * Registers an audit-callback bean named purchaseBarcodeInfoRpcAdapter that holds no logic of its
 * own. Each of the four workflow callbacks and the data lookup is passed, with its arguments
 * unchanged, to the bean named purchaseBarcodeInfoAdapter. Any result or exception comes back from
 * that bean as is.
 */
package com.selbelor.modules.barCode.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseBarcodeInfoRpcAdapter")
public class PurchaseBarcodeInfoRpcAdapter implements AuditOptCallBackService {

    /**
     * This field is injected by bean name rather than by type because this class is itself an
     * AuditOptCallBackService, so a match by type could find more than one candidate, this adapter
     * included.
     */
    @Resource(name="purchaseBarcodeInfoAdapter")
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
        return auditOptCallBackService.getDataById(id);
    }

}
