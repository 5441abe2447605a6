package com.selbelor.modules.extend.supplier.service.impl;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.supplier.dto.SupplierMasterDataExtendDTO;
import com.selbelor.modules.extend.supplier.service.SupplierMasterDataExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;

/**
 * 供应商主数据（扩展接口）：在当前采购方账号下按供应商编码取主数据
 */
@Service
public class SupplierMasterDataExtendRpcServiceImpl implements SupplierMasterDataExtendRpcService {

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Override
    public SupplierMasterDataExtendDTO getSupplierDataByCode(String supplierCode) {
        // The purchaser account comes from TenantContext, so a code is looked up only within the
        // current account. "LIMIT 1" keeps selectOne from failing when several rows share a code.
        // Which row wins is not ordered.
        SupplierMasterData data = supplierMasterDataMapper.selectOne(Wrappers.<SupplierMasterData>lambdaQuery()
                .eq(SupplierMasterData::getElsAccount, TenantContext.getTenant())
                .eq(SupplierMasterData::getSupplierCode, supplierCode)
                .last("LIMIT 1"));
        // Nothing found gives null, not an empty DTO.
        if (data == null) {
            return null;
        }
        return SysUtil.copyProperties(data, SupplierMasterDataExtendDTO.class);
    }
}
