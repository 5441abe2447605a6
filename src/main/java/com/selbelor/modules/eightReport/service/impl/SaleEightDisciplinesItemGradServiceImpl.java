/*
 * Service for sale-side item grade rows that passes its two custom operations straight to the
 * mapper: lookup of all rows by main id and batch insertion of a list.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesItemGrad;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesItemGradMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesItemGradService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleEightDisciplinesItemGradServiceImpl extends BaseServiceImpl<SaleEightDisciplinesItemGradMapper, SaleEightDisciplinesItemGrad> implements SaleEightDisciplinesItemGradService {

    /**
     * Kept alongside the base class's own mapper reference for the custom query and batch insert.
     */
    @Autowired
    private SaleEightDisciplinesItemGradMapper saleEightDisciplinesItemGradMapper;

    @Override
    public List<SaleEightDisciplinesItemGrad> selectByMainId(String mainId) {
        return saleEightDisciplinesItemGradMapper.selectByMainId(mainId);
    }

    @Override
    public Integer insertBatch(List<SaleEightDisciplinesItemGrad> saleItemGradList) {
        // Returns whatever the mapper's batch insert reports, with no empty-list check here.
        return saleEightDisciplinesItemGradMapper.insertBatchSomeColumn(saleItemGradList);
    }
}
