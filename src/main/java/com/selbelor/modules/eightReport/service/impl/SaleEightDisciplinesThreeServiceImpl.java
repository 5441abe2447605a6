/*
 * Reads, deletes and bulk-inserts rows of the Three entity that hang off a parent record's main
 * id. Reads and deletes are passed to the injected mapper, and bulk inserts use the inherited
 * saveBatch, as in the team service.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesThreeMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesThreeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleEightDisciplinesThreeServiceImpl extends BaseServiceImpl<SaleEightDisciplinesThreeMapper, SaleEightDisciplinesThree> implements SaleEightDisciplinesThreeService {

    @Autowired
    private SaleEightDisciplinesThreeMapper saleEightDisciplinesThreeMapper;

    @Override
    public List<SaleEightDisciplinesThree> selectByMainId(String mainId) {
        return saleEightDisciplinesThreeMapper.selectByMainId(mainId);
    }

    @Override
    public Boolean deleteByMainId(String id) {
        // The id given here is the parent's main id, handed unchanged to the mapper, and the
        // Boolean returned is whatever the mapper reports.
        return saleEightDisciplinesThreeMapper.deleteByMainId(id);
    }

    @Override
    public Integer insertBatch(List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList) {
        // This returns 1 whatever saveBatch reports, so callers learn of a failure only through an
        // exception.
        this.saveBatch(saleEightDisciplinesThreeList);
        return 1;
    }
}
