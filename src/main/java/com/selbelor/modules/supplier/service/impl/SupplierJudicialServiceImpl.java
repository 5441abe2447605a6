/*
 * Spring service for SupplierJudicial records on BaseServiceImpl. Its one addition reads the
 * records under a main record id by forwarding that id to the injected mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierJudicial;
import com.selbelor.modules.supplier.mapper.SupplierJudicialMapper;
import com.selbelor.modules.supplier.service.SupplierJudicialService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 司法协助
 */
@Service
public class SupplierJudicialServiceImpl extends BaseServiceImpl<SupplierJudicialMapper, SupplierJudicial> implements SupplierJudicialService {

    @Autowired
    private SupplierJudicialMapper supplierJudicialMapper;

    @Override
    public List<SupplierJudicial> selectByMainId(String mainId) {
        // The mapper's list is returned unchanged, with no checks on the id at this layer.
        return supplierJudicialMapper.selectByMainId(mainId);
    }

}
