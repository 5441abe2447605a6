package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRuleThresholdMapper;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleThresholdService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRebateCalculationSheetRuleThreshold
 */
@Service
public class SaleRebateCalculationSheetRuleThresholdServiceImpl extends BaseServiceImpl<SaleRebateCalculationSheetRuleThresholdMapper, SaleRebateCalculationSheetRuleThreshold> implements SaleRebateCalculationSheetRuleThresholdService {
    /**
     * A null mainId yields head_id = NULL, so the returned list is empty.
     */
    @Override
    public List<SaleRebateCalculationSheetRuleThreshold> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<SaleRebateCalculationSheetRuleThreshold>().eq("head_id", mainId));
    }

    /**
     * Deletes every row of the head, including any just saved, so a replace runs this first.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<SaleRebateCalculationSheetRuleThreshold>().eq("head_id", mainId));
    }
}
