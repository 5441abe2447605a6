/*
 * Registers an audit callback bean named supplierRetificationResultAuditRpcAdapter that forwards
 * every workflow callback to the bean named supplierRetificationResultAuditOptCallBackServiceImpl.
 * The start, complete, reject and cancel callbacks pass their input and output DTOs through
 * unchanged. getDataById returns that bean's JSON for the given id, so all behaviour lives in the
 * target bean.
 */
package com.selbelor.modules.quality.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("supplierRetificationResultAuditRpcAdapter")
public class SupplierRetificationResultAuditBeanAdapter implements AuditOptCallBackService {


    /**
     * Resolved by bean name because this class implements the same callback interface. A by-type
     * lookup would see several candidates, this bean among them.
     */
    @Resource(name = "supplierRetificationResultAuditOptCallBackServiceImpl")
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
