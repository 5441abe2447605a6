package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRuleSupplementMapper;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleSupplementService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRebateCalculationSheetRuleSupplement
 */
@Service
public class SaleRebateCalculationSheetRuleSupplementServiceImpl extends BaseServiceImpl<SaleRebateCalculationSheetRuleSupplementMapper, SaleRebateCalculationSheetRuleSupplement> implements SaleRebateCalculationSheetRuleSupplementService {
    /**
     * head_id is named as a raw string, so a renamed column fails only at run time. A null mainId
     * finds nothing.
     */
    @Override
    public List<SaleRebateCalculationSheetRuleSupplement> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<SaleRebateCalculationSheetRuleSupplement>().eq("head_id", mainId));
    }

    /**
     * One statement removes all rows of the head; no match is not an error.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<SaleRebateCalculationSheetRuleSupplement>().eq("head_id", mainId));
    }
}
