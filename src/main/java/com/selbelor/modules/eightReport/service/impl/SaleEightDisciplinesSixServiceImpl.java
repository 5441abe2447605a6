package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesSixMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesSixService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: sale_eight_disciplines_six
 */
@Service
public class SaleEightDisciplinesSixServiceImpl extends BaseServiceImpl<SaleEightDisciplinesSixMapper, SaleEightDisciplinesSix> implements SaleEightDisciplinesSixService {

    @Autowired
    private SaleEightDisciplinesSixMapper saleEightDisciplinesSixMapper;

    @Override
    public List<SaleEightDisciplinesSix> selectByMainId(String mainId) {
        return saleEightDisciplinesSixMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every sale Six row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesSixMapper.deleteByMainId(id);
    }

    /**
     * saveBatch's boolean result is discarded. The returned count is the list size, not a count
     * from the database.
     */
    @Override
    public Integer insertBatch(List<SaleEightDisciplinesSix> saleEightDisciplinesSixList) {
        this.saveBatch(saleEightDisciplinesSixList);
        return saleEightDisciplinesSixList.size();
    }
}
