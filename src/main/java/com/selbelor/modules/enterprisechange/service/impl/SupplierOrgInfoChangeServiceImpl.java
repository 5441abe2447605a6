/*
 * Spring service for supplier organisation change records: MyBatis-Plus ServiceImpl supplies
 * generic CRUD, and the two lookups, both keyed by change number, delegate to the injected
 * mapper's queries and pass the results back unchanged.
 */
package com.selbelor.modules.enterprisechange.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enterprisechange.entity.SupplierOrgInfoChange;
import com.selbelor.modules.enterprisechange.mapper.SupplierOrgInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.SupplierOrgInfoChangeService;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description: 具体服务实现
 */

@Service
@Slf4j
public class SupplierOrgInfoChangeServiceImpl extends ServiceImpl<SupplierOrgInfoChangeMapper, SupplierOrgInfoChange> implements SupplierOrgInfoChangeService {

    @Resource
    private SupplierOrgInfoChangeMapper supplierOrgInfoChangeMapper;

    @Override
    public List<SupplierOrgInfoChange> getByChangeNumber(String changeNumber) {
        return supplierOrgInfoChangeMapper.getByChangeNumber(changeNumber);
    }

    @Override
    public List<SupplierOrgInfoChange> getByChangeNumberAndIsCopy(String changeNumber) {
        // A separate mapper query from getByChangeNumber on the same key; row selection is defined
        // there.
        return supplierOrgInfoChangeMapper.getByChangeNumberAndIsCopy(changeNumber);
    }
}
