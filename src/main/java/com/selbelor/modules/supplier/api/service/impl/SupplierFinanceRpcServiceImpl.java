/*
 * Reads one supplier finance record under a header id, filtered by purchasing organisation and, in
 * one variant, also by company code. The record is returned as a SupplierFinanceDTO. Both queries
 * take the most recently created matching row.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.api.dto.SupplierFinanceDTO;
import com.selbelor.modules.supplier.api.service.SupplierFinanceRpcService;
import com.selbelor.modules.supplier.entity.SupplierFinance;
import com.selbelor.modules.supplier.service.SupplierFinanceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商财务Rpc实现
 *
 */
@Service
public class SupplierFinanceRpcServiceImpl implements SupplierFinanceRpcService {

    @Autowired
    private SupplierFinanceService supplierFinanceService;

    @Override
    public SupplierFinanceDTO getByPurchaseOrgAndCompany(String headId, String purchaseOrg, String company) {
        // Several rows can match the same header, company and organisation. Sorting by createTime
        // descending and appending the raw "limit 1" hands getOne the newest row alone. For
        // example, with rows created on two different days, the later one is returned.
        SupplierFinance supplierFinance = supplierFinanceService.getOne(new LambdaQueryWrapper<SupplierFinance>()
                .eq(SupplierFinance::getHeadId, headId)
                .eq(SupplierFinance::getCompanyCode, company)
                .eq(SupplierFinance::getPurchaseOrg, purchaseOrg)
                .orderByDesc(SupplierFinance::getCreateTime)
                .last("limit 1"));
        // When no row matches, getOne yields null and that null is what gets passed to
        // copyProperties.
        return SysUtil.copyProperties(supplierFinance, SupplierFinanceDTO.class);
    }

    @Override
    public SupplierFinanceDTO getByPurchaseOrg(String headId, String purchaseOrg) {
        // Company code is not filtered here. The result is therefore the newest row for the
        // organisation across all companies under this header.
        SupplierFinance supplierFinance = supplierFinanceService.getOne(new LambdaQueryWrapper<SupplierFinance>()
                .eq(SupplierFinance::getHeadId, headId)
                .eq(SupplierFinance::getPurchaseOrg, purchaseOrg)
                .orderByDesc(SupplierFinance::getCreateTime)
                .last("limit 1"));
        return SysUtil.copyProperties(supplierFinance, SupplierFinanceDTO.class);
    }

}
