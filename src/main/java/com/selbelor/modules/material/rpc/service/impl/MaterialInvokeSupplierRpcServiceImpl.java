/*
 * Passes the material module's supplier master data lookups unchanged to
 * SupplierMasterDataRpcService. Each method gets that service afresh through
 * SrmRpcUtil.getExecuteServiceImpl instead of keeping it in a field, so the class holds no state
 * and its methods can be called in any order.
 */
package com.selbelor.modules.material.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.material.rpc.service.MaterialInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.google.common.collect.Lists;

import java.util.List;

@RpcService
public class MaterialInvokeSupplierRpcServiceImpl implements MaterialInvokeSupplierRpcService {

    @Override
    public SupplierMasterDataDTO getByAccount(String elsAccount, String toElsAccount) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        // The supplier service's answer is returned as it comes, without checks or mapping.
        return supplierMasterDataRpcService.getByAccount(elsAccount, toElsAccount);
    }

    @Override
    public List<SupplierMasterDataDTO> listByElsAndToElsAccount(List<String> elsToElsAccountList) {
        // A null or empty key list returns a new empty list at once, and the supplier service is
        // never looked up or called.
        if (CollUtil.isEmpty(elsToElsAccountList)) {
            return Lists.newArrayList();
        }
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.listByElsAndToElsAccount(elsToElsAccountList);
    }

    @Override
    public SupplierMasterDataDTO getToELsAccount(String toELsAccount) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.getToELsAccount(toELsAccount);
    }
}
