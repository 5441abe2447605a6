package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetRuleSupplementMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleSupplementService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateCalculationSheetRuleSupplement
 */
@Service
public class PurchaseRebateCalculationSheetRuleSupplementServiceImpl extends BaseServiceImpl<PurchaseRebateCalculationSheetRuleSupplementMapper, PurchaseRebateCalculationSheetRuleSupplement> implements PurchaseRebateCalculationSheetRuleSupplementService {
    /**
     * head_id is a raw column string, unchecked at compile time. A null mainId matches no row and
     * yields an empty list.
     */
    @Override
    public List<PurchaseRebateCalculationSheetRuleSupplement> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateCalculationSheetRuleSupplement>().eq("head_id", mainId));
    }

    /**
     * Clears all supplements of one head in a single statement; no match is silent.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseRebateCalculationSheetRuleSupplement>().eq("head_id", mainId));
    }
}
