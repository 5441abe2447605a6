/*
 * Serves the rebate module's supplier master-data lookups by handing each call, arguments
 * unchanged, to the injected supplier service and returning its list as is.
 */
package com.selbelor.modules.rebate.api.service.impl;

import org.springframework.context.annotation.Lazy;
import com.selbelor.modules.rebate.rpc.SupplierLocalRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Local supplier master-data lookups for the rebate module, forwarded to the shared supplier
 * service.
 */
@Service
public class SupplierRpcSingleServiceImpl implements SupplierLocalRpcService {
    @Lazy
    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Override
    public List<SupplierMasterDataDTO> listByIds(List<String> ids) {
        // Null or empty id lists are handled by the delegate, not here.
        return supplierMasterDataRpcService.listByIds(ids);
    }

    @Override
    public List<SupplierMasterDataDTO> getSupplierMasterDataByAccountGroup(String elsAccount, List<String> accountGroupList) {
        // Both arguments pass through unchecked.
        return supplierMasterDataRpcService.getSupplierMasterDataByAccountGroup(elsAccount, accountGroupList);
    }
}
