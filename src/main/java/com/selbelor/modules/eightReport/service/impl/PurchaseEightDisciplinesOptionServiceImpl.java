package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesOption;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesOptionMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesOptionService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 八大纪律选项表
 */
@Service
public class PurchaseEightDisciplinesOptionServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesOptionMapper, PurchaseEightDisciplinesOption> implements PurchaseEightDisciplinesOptionService {

    @Autowired
    private PurchaseEightDisciplinesOptionMapper purchaseEightDisciplinesOptionMapper;

    /**
     * The lookup is by head id. selectByNumber below looks up by report number instead.
     */
    @Override
    public List<PurchaseEightDisciplinesOption> selectByMainId(String mainId) {
        return purchaseEightDisciplinesOptionMapper.selectByMainId(mainId);
    }

    @Override
    public Integer insert(PurchaseEightDisciplinesOption purchaseEightDisciplinesOption) {
        return purchaseEightDisciplinesOptionMapper.insert(purchaseEightDisciplinesOption);
    }

    @Override
    public Boolean deleteByMainId(String mainId) {
        return purchaseEightDisciplinesOptionMapper.deleteByMainId(mainId);
    }

    /**
     * This returns all options carrying this 8D number, or an empty list when none match. Two
     * heads with the same number would share these rows.
     */
    @Override
    public List<PurchaseEightDisciplinesOption> selectByNumber(String number) {
        return this.lambdaQuery().eq(PurchaseEightDisciplinesOption::getEightDisciplinesNumber, number).list();
    }
}
