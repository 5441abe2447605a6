/*
 * Reads, deletes and inserts rows of the Two entity tied to a parent main id, passing every call
 * straight to the injected mapper with no extra logic. This class defines no batch insert, so rows
 * are added one at a time through insert.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesTwoMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesTwoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleEightDisciplinesTwoServiceImpl extends BaseServiceImpl<SaleEightDisciplinesTwoMapper, SaleEightDisciplinesTwo> implements SaleEightDisciplinesTwoService {

    @Autowired
    private SaleEightDisciplinesTwoMapper saleEightDisciplinesTwoMapper;

    @Override
    public List<SaleEightDisciplinesTwo> selectByMainId(String mainId) {
        return saleEightDisciplinesTwoMapper.selectByMainId(mainId);
    }

    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesTwoMapper.deleteByMainId(id);
    }

    @Override
    public Integer insert(SaleEightDisciplinesTwo saleEightDisciplinesTwo) {
        // The mapper's Integer result is returned as it is, instead of the fixed 1 that the batch
        // methods return.
        return saleEightDisciplinesTwoMapper.insert(saleEightDisciplinesTwo);
    }
}
