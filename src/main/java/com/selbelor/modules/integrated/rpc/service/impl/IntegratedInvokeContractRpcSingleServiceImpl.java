package com.selbelor.modules.integrated.rpc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.ContractByIntegratedApiService;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeContractRpcService;

/**
 * The purchase contracts as the document trace reads, stamps and searches them, through the
 * contract module's ContractByIntegratedApiService.
 */
@RpcService
public class IntegratedInvokeContractRpcSingleServiceImpl implements IntegratedInvokeContractRpcService {

    /**
     * Each call looks the contract service up again through SrmRpcUtil. No reference is kept.
     */
    @Override
    public PurchaseContractHeadDTO getContractHeadHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(ContractByIntegratedApiService.class).getContractHeadHeadById(id);
    }

    @Override
    public void updateContractHeadHeadById(PurchaseContractHeadDTO purchaseContractHeadDTO) {
        SrmRpcUtil.getExecuteServiceImpl(ContractByIntegratedApiService.class).updateContractHeadHeadById(purchaseContractHeadDTO);
    }

    @Override
    public JSONArray getContractDataByIntegraSerach(IntegratedSerachCondition integratedSerachCondition) {
        // The condition is converted to IntegratedSerachConditionDTO first because the contract
        // API takes that type, not this module's entity.
        return SrmRpcUtil.getExecuteServiceImpl(ContractByIntegratedApiService.class).getContractDataByIntegraSerach(SysUtil.copyProperties(integratedSerachCondition, IntegratedSerachConditionDTO.class));
    }
}
