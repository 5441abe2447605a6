/*
 * Returns the supplier account rows whose fbk1 value equals the given status. It builds a lambda
 * query and runs it through the mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.modules.supplier.entity.SupplierAccount;
import com.selbelor.modules.supplier.mapper.SupplierAccountMapper;
import com.selbelor.modules.supplier.service.SupplierAccountService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SupplierAccountServiceImpl implements SupplierAccountService {

    @Resource
    private SupplierAccountMapper supplierAccountMapper;

    @Override
    public List<SupplierAccount> getSupplierAllInfo(String status) {
        LambdaQueryWrapper<SupplierAccount> wrapper = Wrappers.lambdaQuery();
        // This equality is the only condition, so no other filter or ordering is applied.
        wrapper.eq(SupplierAccount::getFbk1,status);
        List<SupplierAccount> list = supplierAccountMapper.selectList(wrapper);
        return list;
    }
}
