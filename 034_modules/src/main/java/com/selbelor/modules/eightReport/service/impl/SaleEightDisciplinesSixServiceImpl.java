/*
 * Sales-side counterpart for 6D section rows, linked to their head by main id. Every method
 * forwards to the mapper unchanged to list, delete or batch-insert, adding no defaults or
 * validation.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesSixMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesSixService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleEightDisciplinesSixServiceImpl extends BaseServiceImpl<SaleEightDisciplinesSixMapper, SaleEightDisciplinesSix> implements SaleEightDisciplinesSixService {
    @Autowired
    private SaleEightDisciplinesSixMapper saleEightDisciplinesSixMapper;

    @Override
    public List<SaleEightDisciplinesSix> selectByMainId(String mainId) {
        return saleEightDisciplinesSixMapper.selectByMainId(mainId);
    }

    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesSixMapper.deleteByMainId(id);
    }

    /**
     * Forwards to the MyBatis-Plus insertBatchSomeColumn extension, which writes the whole list as
     * one statement, and returns its Integer result.
     */
    @Override
    public Integer insertBatch(List<SaleEightDisciplinesSix> saleEightDisciplinesSixList) {
        return saleEightDisciplinesSixMapper.insertBatchSomeColumn(saleEightDisciplinesSixList);
    }
}
