/*
 * Spring service for SupplierLawsuit records on BaseServiceImpl. Its one addition reads the
 * records under a main record id by forwarding that id to the injected mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierLawsuit;
import com.selbelor.modules.supplier.mapper.SupplierLawsuitMapper;
import com.selbelor.modules.supplier.service.SupplierLawsuitService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 法律诉讼
 */
@Service
public class SupplierLawsuitServiceImpl extends BaseServiceImpl<SupplierLawsuitMapper, SupplierLawsuit> implements SupplierLawsuitService {

    @Autowired
    private SupplierLawsuitMapper supplierLawsuitMapper;

    @Override
    public List<SupplierLawsuit> selectByMainId(String mainId) {
        // The mapper's list is returned unchanged, with no checks on the id at this layer.
        return supplierLawsuitMapper.selectByMainId(mainId);
    }

}
