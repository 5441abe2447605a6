package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesSevenMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesSevenService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: sale_eight_disciplines_seven
 */
@Service
public class SaleEightDisciplinesSevenServiceImpl extends BaseServiceImpl<SaleEightDisciplinesSevenMapper, SaleEightDisciplinesSeven> implements SaleEightDisciplinesSevenService {

    @Autowired
    private SaleEightDisciplinesSevenMapper saleEightDisciplinesSevenMapper;

    @Override
    public List<SaleEightDisciplinesSeven> selectByMainId(String mainId) {
        return saleEightDisciplinesSevenMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every sale Seven row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesSevenMapper.deleteByMainId(id);
    }

    /**
     * This returns the mapper's insert result, the number of rows written for this single row.
     */
    @Override
    public Integer insert(SaleEightDisciplinesSeven saleEightDisciplinesSeven) {
        return saleEightDisciplinesSevenMapper.insert(saleEightDisciplinesSeven);
    }
}
