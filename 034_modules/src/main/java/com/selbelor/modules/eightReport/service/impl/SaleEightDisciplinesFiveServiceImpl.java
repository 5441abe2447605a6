/*
 * Sales-side counterpart for 5D section rows, tied to a head by main id. Listing, deleting by main
 * id and batch inserting are each passed straight to the mapper, so any filtering or checks happen
 * there.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesFiveMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesFiveService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleEightDisciplinesFiveServiceImpl extends BaseServiceImpl<SaleEightDisciplinesFiveMapper, SaleEightDisciplinesFive> implements SaleEightDisciplinesFiveService {
    @Autowired
    private SaleEightDisciplinesFiveMapper saleEightDisciplinesFiveMapper;

    @Override
    public List<SaleEightDisciplinesFive> selectByMainId(String mainId) {
        return saleEightDisciplinesFiveMapper.selectByMainId(mainId);
    }

    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesFiveMapper.deleteByMainId(id);
    }

    /**
     * Forwards to insertBatchSomeColumn, the MyBatis-Plus extension that inserts all given rows in
     * a single statement, and returns its Integer result.
     */
    @Override
    public Integer insertBatch(List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList) {
        return saleEightDisciplinesFiveMapper.insertBatchSomeColumn(saleEightDisciplinesFiveList);
    }
}
