/*
 * Forwards supplier master-data lookups from the material module to SupplierMasterDataRpcService.
 * Arguments and results pass through unchanged, except that the batch lookup answers an empty
 * input itself without a remote call.
 */
package com.selbelor.modules.material.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.modules.material.rpc.service.MaterialInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 调用供应商模块接口
 */
@Service
public class MaterialInvokeSupplierRpcServiceImpl implements MaterialInvokeSupplierRpcService {


    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    public SupplierMasterDataDTO getByAccount(String elsAccount, String toElsAccount) {
        return supplierMasterDataRpcService.getByAccount(elsAccount,toElsAccount);
    }

    /**
     * 根据elsAccount和toELsAccount集合批量获取供应商主数据
     *
     * @param elsToElsAccountList elsAccount和toELsAccount集合
     */
    @Override
    public List<SupplierMasterDataDTO> listByElsAndToElsAccount(List<String> elsToElsAccountList) {

        // Null or empty input returns a new mutable empty list and makes no remote request, so
        // callers can iterate or add to the result without a null check.
        if(CollUtil.isEmpty(elsToElsAccountList)) {
            return Lists.newArrayList();
        }
        return supplierMasterDataRpcService.listByElsAndToElsAccount(elsToElsAccountList);
    }

    @Override
    public SupplierMasterDataDTO getToELsAccount(String toELsAccount) {
        return supplierMasterDataRpcService.getToELsAccount(toELsAccount);
    }
}
