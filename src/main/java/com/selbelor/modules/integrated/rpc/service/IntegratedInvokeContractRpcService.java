package com.selbelor.modules.integrated.rpc.service;

import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;

/**
 * 单据联查：调用合同模块（采购合同头）
 */
public interface IntegratedInvokeContractRpcService {

    PurchaseContractHeadDTO getContractHeadHeadById(String id);

    void updateContractHeadHeadById(PurchaseContractHeadDTO purchaseContractHeadDTO);
}
