/*
 * Sales-side counterpart for 3D section rows, keyed to their head by main id. Each method passes
 * its argument straight to the mapper to list, delete or batch-insert, so behaviour on bad input
 * is the mapper's.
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
    public Boolean deleteByMainId(String id){
        return saleEightDisciplinesThreeMapper.deleteByMainId(id);
    }

    /**
     * Forwards to the MyBatis-Plus insertBatchSomeColumn extension, which inserts every row of the
     * list in one statement, and returns its Integer result.
     */
    @Override
    public Integer insertBatch(List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList){
        return saleEightDisciplinesThreeMapper.insertBatchSomeColumn(saleEightDisciplinesThreeList);
    }
}
