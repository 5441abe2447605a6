/*
 * Serves supplier master data to RPC callers by loading entities through SupplierMasterDataService
 * and converting them into SupplierMasterDataDTO objects. One lookup takes two account values and
 * returns a single DTO; the other takes a supplier code and returns a list.
 */
package com.selbelor.modules.api.rpc.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterDataDTO;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterDataExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataExtendRpcServiceImpl implements SupplierMasterDataExtendRpcService {
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public SupplierMasterDataDTO getByElsAccountAndToElsAccount(String elsAccount, String toElsAccount) {
        SupplierMasterData account = supplierMasterDataService.getByAccount(elsAccount, toElsAccount);
        SupplierMasterDataDTO dto = new SupplierMasterDataDTO();
        // Spring copies the same-named, type-compatible properties from the entity into the new
        // DTO; a null entity makes this call throw IllegalArgumentException instead of returning.
        BeanUtils.copyProperties(account,dto);
        return dto;

    }

    @Override
    public List<SupplierMasterDataDTO> getSupplierMasterDataByCode(String supplierCode) {
        List<SupplierMasterData> supplierMasterDataByCode = supplierMasterDataService.getSupplierMasterDataByCode(supplierCode);
        // The entity list and the target DTO class are handed to SysUtil.copyProperties to build
        // the returned list.
        return SysUtil.copyProperties(supplierMasterDataByCode, SupplierMasterDataDTO.class);
    }
}
