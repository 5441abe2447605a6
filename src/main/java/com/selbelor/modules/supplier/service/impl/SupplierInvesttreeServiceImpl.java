/*
 * Spring service for SupplierInvesttree rows on BaseServiceImpl. It adds a read and a delete that
 * both take a main record id and hand it unchanged to the injected mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierInvesttree;
import com.selbelor.modules.supplier.mapper.SupplierInvesttreeMapper;
import com.selbelor.modules.supplier.service.SupplierInvesttreeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 对外投资
 */
@Service
public class SupplierInvesttreeServiceImpl extends BaseServiceImpl<SupplierInvesttreeMapper, SupplierInvesttree> implements SupplierInvesttreeService {

    @Autowired
    private SupplierInvesttreeMapper supplierInvesttreeMapper;

    @Override
    public List<SupplierInvesttree> selectByMainId(String mainId) {
        return supplierInvesttreeMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Which rows go is decided by the mapper's deleteByMainId. The method returns nothing, so
        // callers cannot tell whether any rows matched.
        supplierInvesttreeMapper.deleteByMainId(mainId);
    }
}
