package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesEightMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesEightService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: sale_eight_disciplines_eight
 */
@Service
public class SaleEightDisciplinesEightServiceImpl extends BaseServiceImpl<SaleEightDisciplinesEightMapper, SaleEightDisciplinesEight> implements SaleEightDisciplinesEightService {

    @Autowired
    private SaleEightDisciplinesEightMapper saleEightDisciplinesEightMapper;

    @Override
    public List<SaleEightDisciplinesEight> selectByMainId(String mainId) {
        return saleEightDisciplinesEightMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every sale Eight row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesEightMapper.deleteByMainId(id);
    }

    /**
     * This returns the mapper's insert result, the number of rows written for this single row.
     */
    @Override
    public Integer insert(SaleEightDisciplinesEight saleEightDisciplinesEight) {
        return saleEightDisciplinesEightMapper.insert(saleEightDisciplinesEight);
    }
}
