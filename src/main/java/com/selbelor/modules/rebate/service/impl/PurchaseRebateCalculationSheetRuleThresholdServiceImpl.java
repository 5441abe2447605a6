package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetRuleThresholdMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleThresholdService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateCalculationSheetRuleThreshold
 */
@Service
public class PurchaseRebateCalculationSheetRuleThresholdServiceImpl extends BaseServiceImpl<PurchaseRebateCalculationSheetRuleThresholdMapper, PurchaseRebateCalculationSheetRuleThreshold> implements PurchaseRebateCalculationSheetRuleThresholdService {
    /**
     * Lists every threshold row whose head_id equals mainId. A null mainId matches nothing, since
     * SQL = NULL is never true.
     */
    @Override
    public List<PurchaseRebateCalculationSheetRuleThreshold> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateCalculationSheetRuleThreshold>().eq("head_id", mainId));
    }

    /**
     * Removes every row of the head, including any just inserted, so a replace must call this
     * before saving the new rows.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseRebateCalculationSheetRuleThreshold>().eq("head_id", mainId));
    }
}
