package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesFourMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesFourService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: sale_eight_disciplines_four
 */
@Service
public class SaleEightDisciplinesFourServiceImpl extends BaseServiceImpl<SaleEightDisciplinesFourMapper, SaleEightDisciplinesFour> implements SaleEightDisciplinesFourService {

    @Autowired
    private SaleEightDisciplinesFourMapper saleEightDisciplinesFourMapper;

    @Override
    public List<SaleEightDisciplinesFour> selectByMainId(String mainId) {
        return saleEightDisciplinesFourMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every sale Four row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesFourMapper.deleteByMainId(id);
    }

    /**
     * This returns the mapper's insert result, the number of rows written for this single row.
     */
    @Override
    public Integer insert(SaleEightDisciplinesFour saleEightDisciplinesFour) {
        return saleEightDisciplinesFourMapper.insert(saleEightDisciplinesFour);
    }
}
