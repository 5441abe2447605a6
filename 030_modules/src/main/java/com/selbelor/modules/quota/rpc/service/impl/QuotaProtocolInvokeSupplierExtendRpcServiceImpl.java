/*
 * Forwards supplier master-data lookups from the quota protocol side to the supplier extend RPC
 * service and returns its lists unchanged. The class keeps no state of its own, so each call
 * depends only on the injected delegate.
 */
package com.selbelor.modules.quota.rpc.service.impl;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterDataExtendRpcService;
import com.selbelor.modules.quotaProcotol.rpc.service.QuotaProtocolInvokeSupplierExtendRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class QuotaProtocolInvokeSupplierExtendRpcServiceImpl implements QuotaProtocolInvokeSupplierExtendRpcService {

    @Resource
    private SupplierMasterDataExtendRpcService supplierMasterDataExtendRpcService;

    @Override
    public List<SupplierMasterDataDTO> getSupplierMasterDataByCodeList(List<String> supplierCodeList) {
        return supplierMasterDataExtendRpcService.getSupplierMasterDataByCodeList(supplierCodeList);
    }

    @Override
    public List<SupplierMasterDataDTO> getSupplierBatch(String elsAccount, List<String> toElsAccountList) {
        return supplierMasterDataExtendRpcService.getSupplierBatch(elsAccount,toElsAccountList);
    }

}
