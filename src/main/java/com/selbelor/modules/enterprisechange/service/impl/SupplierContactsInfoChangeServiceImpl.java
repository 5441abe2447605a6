/*
 * Spring service for supplier contact change records: MyBatis-Plus ServiceImpl gives the generic
 * CRUD, and the two lookups here, by account and by change number, forward one call each to the
 * injected mapper and return its list.
 */
package com.selbelor.modules.enterprisechange.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enterprisechange.entity.SupplierContactsInfoChange;
import com.selbelor.modules.enterprisechange.mapper.SupplierContactsInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.SupplierContactsInfoChangeService;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description: 具体服务实现
 */

@Service
@Slf4j
public class SupplierContactsInfoChangeServiceImpl extends ServiceImpl<SupplierContactsInfoChangeMapper, SupplierContactsInfoChange> implements SupplierContactsInfoChangeService {

    @Resource
    private SupplierContactsInfoChangeMapper supplierContactsInfoChangeMapper;

    @Override
    public List<SupplierContactsInfoChange> getDataOnlyAccount(String elsAccount) {
        // Always sends null as the mapper's second argument, leaving the account as the only
        // caller input.
        return supplierContactsInfoChangeMapper.getByAccount(elsAccount, null);
    }

    @Override
    public List<SupplierContactsInfoChange> getByChangeNumber(String changeNumber) {
        return supplierContactsInfoChangeMapper.getByChangeNumber(changeNumber);
    }
}
