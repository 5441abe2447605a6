/*
 * Exposes an audit callback bean that passes each workflow event, batch start and data lookup by
 * id unchanged to the bean named replaceRegisterAuditAdapter. The single-item callbacks declare
 * ELSBootException, so a failure raised by the delegate propagates to the workflow caller without
 * being caught or wrapped here.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.dto.BatchAuditInputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("replaceRegisterAuditRpcAdapter")
public class ReplaceRegisterAuditRpcAdapter implements AuditOptCallBackService {

    /**
     * Injected as a lazy proxy, so the named target is resolved on the first callback.
     */
    @Lazy
    @Resource(name = "replaceRegisterAuditAdapter")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) throws ELSBootException {
        auditOptCallBackService.startCallBack(inputParamDTO,outputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) throws ELSBootException {
        auditOptCallBackService.completeCallBack(inputParamDTO,outputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) throws ELSBootException {
        auditOptCallBackService.rejectCallBack(inputParamDTO,outputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) throws ELSBootException {
        auditOptCallBackService.cancelCallBack(inputParamDTO,outputParamDTO);
    }

    /**
     * Hands the whole batch list to the delegate in one call, and does not loop over the items
     * here.
     */
    @Override
    public void batchStartCallBack(List<BatchAuditInputParamDTO> inputParamDTOList) {
        auditOptCallBackService.batchStartCallBack(inputParamDTOList);
    }

    @Override
    public JSONObject getDataById(String id) {
        return auditOptCallBackService.getDataById(id);
    }
}
