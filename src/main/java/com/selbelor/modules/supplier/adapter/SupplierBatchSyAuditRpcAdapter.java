/*
 * Registers a named workflow callback adapter that forwards each of the four audit callbacks,
 * unchanged, to the bean named supplierBatchSyAuditOptCallBackServiceImpl. Its getDataById returns
 * null for any id.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("supplierBatchSyAuditRpcAdapter")
public class SupplierBatchSyAuditRpcAdapter implements AuditOptCallBackService {

    /**
     * Injected by bean name, so the specific implementation is chosen even when several
     * AuditOptCallBackService beans exist.
     */
    @Resource(name = "supplierBatchSyAuditOptCallBackServiceImpl")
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

    /**
     * 通过id查询数据
     */
    public JSONObject getDataById(String id) {
        // The data lookup is not forwarded to the delegate, unlike the callbacks.
        return null;
    }

}
