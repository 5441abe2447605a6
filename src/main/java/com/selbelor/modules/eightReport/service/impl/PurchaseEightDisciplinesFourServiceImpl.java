package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesFourMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFourService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_eight_disciplines_four
 */
@Service
public class PurchaseEightDisciplinesFourServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesFourMapper, PurchaseEightDisciplinesFour> implements PurchaseEightDisciplinesFourService {

    @Autowired
    private PurchaseEightDisciplinesFourMapper purchaseEightDisciplinesFourMapper;

    @Override
    public List<PurchaseEightDisciplinesFour> selectByMainId(String mainId) {
        return purchaseEightDisciplinesFourMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every Four row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return purchaseEightDisciplinesFourMapper.deleteByMainId(id);
    }

    /**
     * This returns the mapper's insert result, the number of rows written for this one entity.
     */
    @Override
    public Integer insert(PurchaseEightDisciplinesFour purchaseEightDisciplinesFour) {
        return purchaseEightDisciplinesFourMapper.insert(purchaseEightDisciplinesFour);
    }
}
