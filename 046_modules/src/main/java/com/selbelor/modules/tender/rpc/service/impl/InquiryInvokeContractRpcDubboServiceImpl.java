/*
 * Implements the tender-side contract lookup by forwarding each call unchanged to the contract
 * module's purchase contract RPC service. The target service is resolved through SrmRpcUtil on
 * every call rather than held in a field.
 */
package com.selbelor.modules.tender.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.service.PurchaseContractHeadRpcService;
import com.selbelor.modules.tender.supplier.rpc.service.InquiryInvokeContractRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @desc 根據分包id查詢寻源合同
 */
@Service
public class InquiryInvokeContractRpcDubboServiceImpl implements InquiryInvokeContractRpcService {

    @Override
    public List<PurchaseContractHeadDTO> selectTenderContractBySubpackageId(String subpackageId, List<String> supplierAccountList) {
        // Both arguments pass through untouched, so any filtering by subpackage and supplier
        // accounts happens in the resolved service.
        return SrmRpcUtil.<PurchaseContractHeadRpcService>getExecuteServiceImpl(PurchaseContractHeadRpcService.class).selectTenderContractBySubpackageId(subpackageId, supplierAccountList);
    }
}
