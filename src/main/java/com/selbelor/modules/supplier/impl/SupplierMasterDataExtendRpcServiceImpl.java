/*
 * Answers read-only supplier master data queries from other modules. Each method fetches
 * SupplierMasterData through the service, a MyBatis-Plus query or the mapper. It then copies the
 * rows into SupplierMasterDataExtendDTO, or in one method pulls out account ids. A missing single
 * record comes back as null, and the list methods give empty lists when nothing matches.
 * getSupplierMasterDataByCode is the exception: it returns the copy result as is.
 */
package com.selbelor.modules.supplier.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterDataExtendDTO;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterDataExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierMasterDataExtendApiRpcServiceImpl")
public class SupplierMasterDataExtendRpcServiceImpl implements SupplierMasterDataExtendRpcService {
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;


    @Override
    public SupplierMasterDataExtendDTO getByAccount(String elsAccount, String toELsAccount) {
        // Looks up one record for the account pair, with elsAccount first and toELsAccount second.
        SupplierMasterData masterData = supplierMasterDataService.getByAccount(elsAccount, toELsAccount);
        if (masterData != null) {
            return SysUtil.copyProperties(masterData, SupplierMasterDataExtendDTO.class);
        }
        // Null signals that no master data exists for this pair, so callers must check for it.
        return null;
    }

    @Override
    public List<SupplierMasterDataExtendDTO> getSupplierMasterDataByCodeList(List<String> supplierCodeList) {
        // An IN condition on supplier code is used, so a code shared by several records returns
        // all of them.
        List<SupplierMasterData> supplierMasterDataList = supplierMasterDataService.list(new LambdaQueryWrapper<SupplierMasterData>().in(SupplierMasterData::getSupplierCode, supplierCodeList));
        if (CollectionUtil.isNotEmpty(supplierMasterDataList)) {
            return SysUtil.copyProperties(supplierMasterDataList, SupplierMasterDataExtendDTO.class);
        }
        return Collections.emptyList();
    }

    @Override
    public List<SupplierMasterDataExtendDTO> getSupplierMasterDataByCode(String supplierCode) {
        // Uses the custom mapper query, which yields the supplier API DTO type rather than the
        // entity. Unlike the other list method, its result is copied with no emptiness check.
        List<com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO> supplierMasterDataByCode  = supplierMasterDataMapper.getSupplierMasterDataByCode(supplierCode);
        return SysUtil.copyProperties(supplierMasterDataByCode, SupplierMasterDataExtendDTO.class);
    }

    @Override
    public List<String> listToElsAccountByAlertGrade(String supplierAlertGrade) {
        List<String> toElsAccountList = new ArrayList<>();
        // A blank grade (null, empty or whitespace only) returns an empty, mutable list without
        // querying.
        if (StrUtil.isBlank(supplierAlertGrade)) {
            return toElsAccountList;
        }
        // Limits rows to the current purchase account from SysUtil and to an exact match on the
        // alert grade. If that account has three suppliers at the given grade, the result holds
        // three toElsAccount values.
        List<SupplierMasterData> supplierMasterDataList = supplierMasterDataService.lambdaQuery().
                eq(BaseEntity::getElsAccount, SysUtil.getPurchaseAccount()).
                eq(SupplierMasterData::getSupplierAlertGrade, supplierAlertGrade).list();
        if (CollectionUtil.isNotEmpty(supplierMasterDataList)) {
            // One toElsAccount is kept per matching row in query order, and duplicates or nulls
            // are not removed.
            toElsAccountList = supplierMasterDataList.stream().map(item -> item.getToElsAccount()).collect(Collectors.toList());
        }
        return toElsAccountList;
    }
}
