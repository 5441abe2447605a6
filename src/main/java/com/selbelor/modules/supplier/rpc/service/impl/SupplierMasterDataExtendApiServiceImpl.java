/*
 * Reads supplier master data through SupplierMasterDataMapper and returns it as DTO lists
 * converted by SysUtil.copyProperties. One method uses the mapper's own query by supplier code,
 * and the other builds a wrapper on account and optional names. The lazily injected mapper is
 * resolved on first use.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.SupplierMasterDataExtDTO;
import com.selbelor.modules.extend.api.service.SupplierMasterExtendApiService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataExtendApiServiceImpl implements SupplierMasterExtendApiService {

    @Autowired
    @Lazy
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Override
    public List<SupplierMasterDataExtDTO> getSupplierMasterDataByCode(String supplierCode) {
        // The mapper already yields SupplierMasterDataDTO rows, which are copied again into the
        // extension DTO type.
        List<SupplierMasterDataDTO> supplierMasterDataByCode = supplierMasterDataMapper.getSupplierMasterDataByCode(supplierCode);
        return SysUtil.copyProperties(supplierMasterDataByCode, SupplierMasterDataExtDTO.class);
    }

    @Override
    public List<SupplierMasterDataDTO> getSupplierMasterDataBySupplierName(String elsAccount, List<String> supplierNameList) {
        QueryWrapper<SupplierMasterData> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", elsAccount);
        // With a null or empty name list no name filter is added, so every row of the account is
        // returned.
        if (CollectionUtil.isNotEmpty(supplierNameList)) {
            wrapper.in("supplier_name", supplierNameList);
        }
        List<SupplierMasterData> datas = supplierMasterDataMapper.selectList(wrapper);
        return SysUtil.copyProperties(datas, SupplierMasterDataDTO.class);
    }
}
