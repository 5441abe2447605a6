/*
 * Serves supplier contact records to other modules. It loads the contacts for a pair of account
 * ids through SupplierContactsInfoService and copies each entity into a
 * SupplierContactsInfoExtendDTO.
 */
package com.selbelor.modules.supplier.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.supplier.SupplierContactsInfoExtendDTO;
import com.selbelor.modules.extend.api.service.supplier.SupplierContactsInfoExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierContactsInfoExtendRpcServiceImpl implements SupplierContactsInfoExtendRpcService {

    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;

    @Override
    public List<SupplierContactsInfoExtendDTO> getSupplierContactsInfo(String toElsAccount, String elsAccount) {
        // The accounts go to the service in the order they arrive, toElsAccount first, so swapping
        // them at a call site queries a different pair.
        List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.getByAccount(toElsAccount,elsAccount);
        // A null or empty result skips the copy, so this branch never returns null.
        if (CollUtil.isNotEmpty(supplierContactsInfoList)) {
            return SysUtil.copyProperties(supplierContactsInfoList, SupplierContactsInfoExtendDTO.class);
        }
        // The list returned here is immutable, so callers must not add to it.
        return Collections.emptyList();
    }
}
