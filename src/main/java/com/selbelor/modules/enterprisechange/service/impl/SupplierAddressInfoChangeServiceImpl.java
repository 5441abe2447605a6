/*
 * Spring service for supplier address change records: MyBatis-Plus ServiceImpl supplies the
 * generic CRUD methods, and both lookups here forward a single call to the injected mapper's
 * custom queries, returning its list as is.
 */
package com.selbelor.modules.enterprisechange.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enterprisechange.entity.SupplierAddressInfoChange;
import com.selbelor.modules.enterprisechange.mapper.SupplierAddressInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.SupplierAddressInfoChangeService;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description: 具体服务实现
 */

@Service
@Slf4j
public class SupplierAddressInfoChangeServiceImpl extends ServiceImpl<SupplierAddressInfoChangeMapper, SupplierAddressInfoChange> implements SupplierAddressInfoChangeService {

    /**
     * Injected by Spring; both lookups go through it, so the class only works as a
     * container-managed bean.
     */
    @Resource
    private SupplierAddressInfoChangeMapper supplierAddressInfoChangeMapper;

    @Override
    public List<SupplierAddressInfoChange> getDataOnlyAccount(String elsAccount) {
        // Fixes the mapper's second argument at null; only the account comes from the caller.
        return supplierAddressInfoChangeMapper.getByAccount(elsAccount, null);
    }

    @Override
    public List<SupplierAddressInfoChange> getByChangeNumber(String changeNumber) {
        return supplierAddressInfoChangeMapper.getByChangeNumber(changeNumber);
    }
}
