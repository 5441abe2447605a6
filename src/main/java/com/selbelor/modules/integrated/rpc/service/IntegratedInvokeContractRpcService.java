package com.selbelor.modules.integrated.rpc.service;

import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;

/**
 * 单据联查：调用合同模块（采购合同头）
 */
public interface IntegratedInvokeContractRpcService {

    /**
     * These names must match ContractByIntegratedApiService, which the implementation calls with
     * the same names.
     */
    PurchaseContractHeadDTO getContractHeadHeadById(String id);

    void updateContractHeadHeadById(PurchaseContractHeadDTO purchaseContractHeadDTO);

    /**
     * 按协同单据查询条件查询本模块的单据（JSON 数组，每条含 id，可含 documentId）
     */
    JSONArray getContractDataByIntegraSerach(IntegratedSerachCondition integratedSerachCondition);
}
