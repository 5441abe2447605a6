package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesFiveMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesFiveService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: sale_eight_disciplines_five
 */
@Service
public class SaleEightDisciplinesFiveServiceImpl extends BaseServiceImpl<SaleEightDisciplinesFiveMapper, SaleEightDisciplinesFive> implements SaleEightDisciplinesFiveService {

    @Autowired
    private SaleEightDisciplinesFiveMapper saleEightDisciplinesFiveMapper;

    @Override
    public List<SaleEightDisciplinesFive> selectByMainId(String mainId) {
        return saleEightDisciplinesFiveMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every sale Five row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesFiveMapper.deleteByMainId(id);
    }

    /**
     * saveBatch's boolean result is discarded. The returned count is the list size, not a count
     * from the database.
     */
    @Override
    public Integer insertBatch(List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList) {
        this.saveBatch(saleEightDisciplinesFiveList);
        return saleEightDisciplinesFiveList.size();
    }
}
