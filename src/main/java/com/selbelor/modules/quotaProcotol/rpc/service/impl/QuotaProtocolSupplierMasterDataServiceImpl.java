package com.selbelor.modules.quotaProcotol.rpc.service.impl;

import com.selbelor.modules.quotaProcotol.rpc.service.QuotaProtocolInvokeSupplierExtendRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Reads the supplier master data for the quota protocols from the supplier module.
 */
@Service
public class QuotaProtocolSupplierMasterDataServiceImpl implements QuotaProtocolInvokeSupplierExtendRpcService {

    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    public List<SupplierMasterDataDTO> getSupplierMasterDataByCodeList(List<String> supplierCodeList) {
        // A null or empty list returns an immutable empty list without calling the supplier
        // module.
        if (supplierCodeList == null || supplierCodeList.isEmpty()) {
            return Collections.emptyList();
        }
        return supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplierCodeList);
    }

    @Override
    public List<SupplierMasterDataDTO> getSupplierBatch(String elsAccount, List<String> toElsAccountList) {
        // Same guard for the account list; elsAccount itself is not checked and is passed on as
        // given.
        if (toElsAccountList == null || toElsAccountList.isEmpty()) {
            return Collections.emptyList();
        }
        return supplierMasterDataRpcService.selectSupplerList(elsAccount, toElsAccountList);
    }
}
