/*
 * Registers the purchase rebate rule workflow callbacks under the bean name
 * purchaseRebateRuleAuditDubboAdapter and hands every start, complete, reject and cancel event,
 * plus the data lookup, to the bean purchaseRebateRuleAuditOptCallBackServiceImpl. Input and
 * output DTOs pass through as the same objects, so anything the handler writes into outputParamDTO
 * reaches the caller.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 采购返利规则工作流回调适配器
 *
 */
@Service("purchaseRebateRuleAuditDubboAdapter")
public class PurchaseRebateRuleAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * Named explicitly because this adapter and the calculation sheet adapter also implement
     * AuditOptCallBackService; dropping the name would make the injection ambiguous.
     */
    @Resource(name = "purchaseRebateRuleAuditOptCallBackServiceImpl")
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
    public JSONObject getDataById(String businessId) {
        // The JSON comes straight from the wrapped handler, with no reshaping here.
        return auditOptCallBackService.getDataById(businessId);
    }
}
