/*
 * Supplies supplier master data to the report module by forwarding each call unchanged to the
 * supplier RPC service: a list filtered by one account and a list of accounts, and a single record
 * for an account pair.
 */
package com.selbelor.modules.report.rpc.service.impl;

import com.selbelor.modules.report.rpc.service.ReportInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ReportInvokerSupplierRpcServiceImplReport implements ReportInvokeSupplierRpcService {

    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    /**
     * Both the single account and the account list are passed together; how they combine as
     * filters is decided by the supplier service.
     */
    @Override
    public List<SupplierMasterDataDTO> selectSupplerList(String toElsAccount, List<String> toElsAccounts) {
        return supplierMasterDataRpcService.selectSupplerList(toElsAccount, toElsAccounts);
    }

    public SupplierMasterDataDTO getByAccount(String elsAccount, String toElsAccount) {
        return supplierMasterDataRpcService.getByAccount(elsAccount, toElsAccount);
    }
}
