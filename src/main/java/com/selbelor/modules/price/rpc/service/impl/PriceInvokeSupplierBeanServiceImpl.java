/*
 * Supplies supplier master data to the price module by delegating to the supplier module's RPC
 * service, which is resolved through SrmRpcUtil on each call. Lookups are by supplier code or by
 * account list.
 */
package com.selbelor.modules.price.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.google.common.collect.Lists;

import java.util.List;

@RpcService
public class PriceInvokeSupplierBeanServiceImpl implements PriceInvokeSupplierRpcService {

    @Override
    public List<SupplierMasterDataDTO> getSupplierMasterDataBySupplierCode(List<String> supplierCode) {
        // The code list is passed on as given; unlike listByElsAccount, this method has no guard
        // for an empty or null list.
        SupplierMasterDataRpcService iSupplierMasterSyncService =
                SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return iSupplierMasterSyncService.getSupplierMasterDataBySupplierCode(supplierCode);
    }

    @Override
    public List<SupplierMasterDataDTO> listByElsAccount(List<String> elsAccount) {

        // A null or empty account list returns a new empty list without resolving or calling the
        // remote service.
        if (CollectionUtil.isEmpty(elsAccount)) {
            return Lists.newArrayList();
        }

        SupplierMasterDataRpcService iSupplierMasterSyncService =
                SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return iSupplierMasterSyncService.listByElsAccount(elsAccount);
    }
}
