/*
 * Lets the quality module read supplier master data by delegating to the supplier master data RPC
 * service. Lookups by tenant and account list, by tenant and single account, and by supplier code
 * go through with the same arguments and return that service's results as they are.
 */
package com.selbelor.modules.quality.rpc.service.impl;

import com.selbelor.modules.quality.rpc.service.QualityInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class QualityInvokeSupplierRpcServiceImpl implements QualityInvokeSupplierRpcService {

    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Override
    public List<SupplierMasterDataDTO> selectSupplerList(String tenantId, List<String> elsAccounts) {
        return supplierMasterDataRpcService.selectSupplerList(tenantId,elsAccounts);
    }

    @Override
    public SupplierMasterDataDTO getByAccount(String tenant, String toElsAccount) {
        return supplierMasterDataRpcService.getByAccount(tenant,toElsAccount);
    }

    @Override
    public SupplierMasterDataDTO getBySupplierCode(String supplierCode) {
        // The single-code lookup maps onto the service's getSupplierMasterDataBySupplierCode with
        // one String argument.
        return supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplierCode);
    }

    @Override
    public List<SupplierMasterDataDTO> getSupplierListByCode(List<String> supplierCodeList) {
        // The same method name with a List argument resolves to the list overload, which fetches
        // many suppliers in one call.
        return supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplierCodeList);
    }
}
