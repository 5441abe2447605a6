/*
 * Spring service for supplier bank change records: MyBatis-Plus ServiceImpl supplies generic CRUD,
 * and the three lookups each delegate one call to the injected mapper, keyed by account or by
 * change number, returning the mapper's list unchanged.
 */
package com.selbelor.modules.enterprisechange.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enterprisechange.entity.SupplierBankInfoChange;
import com.selbelor.modules.enterprisechange.mapper.SupplierBankInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.SupplierBankInfoChangeService;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description: 具体服务实现
 */

@Service
@Slf4j
public class SupplierBankInfoChangeServiceImpl extends ServiceImpl<SupplierBankInfoChangeMapper, SupplierBankInfoChange> implements SupplierBankInfoChangeService {

    @Resource
    private SupplierBankInfoChangeMapper supplierBankInfoChangeMapper;

    @Override
    public List<SupplierBankInfoChange> getDataOnlyAccount(String elsAccount) {
        // Fixes the mapper's second argument at null; only the account varies per call.
        return supplierBankInfoChangeMapper.getByAccount(elsAccount, null);
    }

    @Override
    public List<SupplierBankInfoChange> getByChangeNumber(String changeNumber) {
        return supplierBankInfoChangeMapper.getByChangeNumber(changeNumber);
    }

    @Override
    public List<SupplierBankInfoChange> getByChangeNumberAndIsCopy(String changeNumber) {
        // Takes the same change-number key as getByChangeNumber but runs a separate mapper query;
        // which rows come back is decided in that query, not here.
        return supplierBankInfoChangeMapper.getByChangeNumberAndIsCopy(changeNumber);
    }


}
