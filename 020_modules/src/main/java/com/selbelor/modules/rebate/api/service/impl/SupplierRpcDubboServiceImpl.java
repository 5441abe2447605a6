/*
 * Implements the rebate module's local supplier interface by forwarding to the supplier module's
 * SupplierMasterDataRpcService. Both methods resolve the remote service through SrmRpcUtil at call
 * time and return its lists unchanged, with no caching or checks here.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.rebate.rpc.SupplierLocalRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SupplierRpcDubboServiceImpl implements SupplierLocalRpcService {

    @Override
    public List<SupplierMasterDataDTO> listByIds(List<String> ids) {
        // The ids are passed through unchanged, so null or empty lists are handled, or not, by the
        // remote service.
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.listByIds(ids);
    }

    @Override
    public List<SupplierMasterDataDTO> getSupplierMasterDataByAccountGroup(String currentElsAccount, List<String> accountGroupList) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.getSupplierMasterDataByAccountGroup(currentElsAccount, accountGroupList);
    }
}
