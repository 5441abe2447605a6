/*
 * Forwards tender contract lookups for a subpackage and a list of supplier accounts to the
 * contract RPC service, passing both arguments unchanged and returning its list as is.
 */
package com.selbelor.modules.tender.rpc.service.impl;

import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.service.PurchaseContractHeadRpcService;
import com.selbelor.modules.tender.supplier.rpc.service.InquiryInvokeContractRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeContractRpcBeanServiceImpl implements InquiryInvokeContractRpcService {

    @Autowired
    @Lazy
    private PurchaseContractHeadRpcService purchaseContractHeadRpcService;

    @Override
    public List<PurchaseContractHeadDTO> selectTenderContractBySubpackageId(String subpackageId, List<String> supplierAccountList) {
        return purchaseContractHeadRpcService.selectTenderContractBySubpackageId(subpackageId,supplierAccountList);
    }
}
