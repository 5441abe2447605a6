package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRuleDetailMapper;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleDetailService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRebateCalculationSheetRuleDetail
 */
@Service
public class SaleRebateCalculationSheetRuleDetailServiceImpl extends BaseServiceImpl<SaleRebateCalculationSheetRuleDetailMapper, SaleRebateCalculationSheetRuleDetail> implements SaleRebateCalculationSheetRuleDetailService {
    /**
     * The save result is not checked, so only an exception signals a failed insert.
     */
    @Override
    public void add(SaleRebateCalculationSheetRuleDetail saleRebateCalculationSheetRuleDetail) {
        this.save(saleRebateCalculationSheetRuleDetail);
    }

    /**
     * An id with no matching row is a silent no-op.
     */
    @Override
    public void edit(SaleRebateCalculationSheetRuleDetail saleRebateCalculationSheetRuleDetail) {
        this.updateById(saleRebateCalculationSheetRuleDetail);
    }

    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        this.removeByIds(ids);
    }

    /**
     * Filters on the literal column head_id. A null mainId returns an empty list, since SQL = NULL
     * never matches.
     */
    @Override
    public List<SaleRebateCalculationSheetRuleDetail> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<SaleRebateCalculationSheetRuleDetail>().eq("head_id", mainId));
    }
}
