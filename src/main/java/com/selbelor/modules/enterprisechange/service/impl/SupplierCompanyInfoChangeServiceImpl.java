/*
 * Spring service for supplier company change records: MyBatis-Plus ServiceImpl provides the
 * generic CRUD, and the three lookups delegate directly to the injected mapper, one by account and
 * two by change number, with no filtering or transformation in between.
 */
package com.selbelor.modules.enterprisechange.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enterprisechange.entity.SupplierCompanyInfoChange;
import com.selbelor.modules.enterprisechange.mapper.SupplierCompanyInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.SupplierCompanyInfoChangeService;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description: 具体服务实现
 */

@Service
@Slf4j
public class SupplierCompanyInfoChangeServiceImpl extends ServiceImpl<SupplierCompanyInfoChangeMapper, SupplierCompanyInfoChange> implements SupplierCompanyInfoChangeService {

    @Resource
    private SupplierCompanyInfoChangeMapper supplierCompanyInfoChangeMapper;

    @Override
    public List<SupplierCompanyInfoChange> getDataOnlyAccount(String elsAccount) {
        // The null second argument is passed straight to the mapper; the caller supplies only the
        // account.
        return supplierCompanyInfoChangeMapper.getByAccount(elsAccount, null);
    }

    @Override
    public List<SupplierCompanyInfoChange> getByChangeNumber(String changeNumber) {
        return supplierCompanyInfoChangeMapper.getByChangeNumber(changeNumber);
    }

    @Override
    public List<SupplierCompanyInfoChange> getByChangeNumberAndIsCopy(String changeNumber) {
        // Same key as getByChangeNumber, routed to a distinct mapper query whose row selection
        // lives in the mapper.
        return supplierCompanyInfoChangeMapper.getByChangeNumberAndIsCopy(changeNumber);
    }

}
