/*
 * Reads the supplier list rows of a sample request through the mapper by main id. These rows are
 * what add turns into one supplier head each.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.mapper.SampleSupplierListMapper;
import com.selbelor.modules.sample.service.SampleSupplierListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 样品供应商清单表
 */
@Service
public class SampleSupplierListServiceImpl extends BaseServiceImpl<SampleSupplierListMapper, SampleSupplierList> implements SampleSupplierListService {

    @Autowired
    private SampleSupplierListMapper sampleSupplierListMapper;

    /**
     * Delegates to the mapper's selectByMainId and returns its list as is, adding no filtering or
     * ordering of its own.
     */
    @Override
    public List<SampleSupplierList> selectByMainId(String mainId) {
        return sampleSupplierListMapper.selectByMainId(mainId);
    }
}
