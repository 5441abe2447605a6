/*
 * Exposes the purchase mass production audit callbacks under the bean name
 * purchaseMassProdRpcAdapter. Each workflow callback and the data lookup is forwarded, with the
 * same arguments, to the bean registered as purchaseMassProdAdapter. No state is kept beyond that
 * injected delegate, so return values and exceptions pass straight back to the caller.
 */
package com.selbelor.modules.massProduction.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseMassProdRpcAdapter")
public class PurchaseMassProdRpcAdapter implements AuditOptCallBackService {

    /**
     * Injected by bean name rather than by type because this class and its target both implement
     * AuditOptCallBackService, so a lookup by type alone would be ambiguous.
     */
    @Resource(name="purchaseMassProdAdapter")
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
