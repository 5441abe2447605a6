/*
 * Exposes an audit callback bean that passes each workflow event (start, complete, reject, cancel)
 * and each data lookup by id unchanged to the bean named supplierBlacklistAdapter. Nothing is
 * stored between calls, and exceptions from the delegate go straight back to the workflow caller.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @ClassName SupplierBlacklistRpcAdapter
 * @Description 供应商黑名单待审核单据配置
 */
@Service("supplierBlacklistRpcAdapter")
public class SupplierBlacklistRpcAdapter implements AuditOptCallBackService {

    /**
     * Injected as a lazy proxy, so the named target is resolved on the first callback rather than
     * at startup.
     */
    @Lazy
    @Resource(name = "supplierBlacklistAdapter")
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
