/*
 * Implements the price module's supplier RPC interface as a thin adapter over the injected
 * supplier master data RPC service, returning that service's supplier lists.
 */
package com.selbelor.modules.price.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PriceInvokeSupplierBeanServiceImpl implements PriceInvokeSupplierRpcService {
    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    public List<SupplierMasterDataDTO> getSupplierMasterDataBySupplierCode(List<String> supplierCode) {
        // Codes are passed through unchecked, so a null or empty list reaches the downstream
        // service as is.
        return supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplierCode);
    }

    @Override
    public List<SupplierMasterDataDTO> listByElsAccount(List<String> elsAccount) {
        // A null or empty account list returns a new empty mutable list without calling the remote
        // service.
        if(CollectionUtil.isEmpty(elsAccount)) {
            return Lists.newArrayList();
        }
        return supplierMasterDataRpcService.listByElsAccount(elsAccount);
    }
}
