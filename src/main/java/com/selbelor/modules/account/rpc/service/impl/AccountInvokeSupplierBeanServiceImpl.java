/*
 * Exposes supplier master-data lookup to the account module by passing each call straight to the
 * injected extend-module RPC service, with no validation, caching or mapping of its own.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.modules.account.rpc.service.AccountInvokeSupplierRpcService;
import com.selbelor.modules.extend.supplier.dto.SupplierMasterDataExtendDTO;
import com.selbelor.modules.extend.supplier.service.SupplierMasterDataExtendRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AccountInvokeSupplierBeanServiceImpl implements AccountInvokeSupplierRpcService {

    @Resource
    private SupplierMasterDataExtendRpcService supplierMasterDataExtendRpcService;

    /**
     * 根据供应商编号获取供应商主数据
     */
    @Override
    public SupplierMasterDataExtendDTO getSupplierByCode(String supplierCode) {
        // Returns the delegate's result unchanged, including a null one.
        return supplierMasterDataExtendRpcService.getSupplierDataByCode(supplierCode);
    }
}
