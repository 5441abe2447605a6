package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetRuleDetailMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleDetailService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateCalculationSheetRuleDetail
 */
@Service
public class PurchaseRebateCalculationSheetRuleDetailServiceImpl extends BaseServiceImpl<PurchaseRebateCalculationSheetRuleDetailMapper, PurchaseRebateCalculationSheetRuleDetail> implements PurchaseRebateCalculationSheetRuleDetailService {
    /**
     * The result of save is ignored, so a failed insert surfaces only as an exception.
     */
    @Override
    public void add(PurchaseRebateCalculationSheetRuleDetail purchaseRebateCalculationSheetRuleDetail) {
        this.save(purchaseRebateCalculationSheetRuleDetail);
    }

    /**
     * updateById on an id with no row changes nothing and reports nothing here.
     */
    @Override
    public void edit(PurchaseRebateCalculationSheetRuleDetail purchaseRebateCalculationSheetRuleDetail) {
        this.updateById(purchaseRebateCalculationSheetRuleDetail);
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
     * A null mainId compares head_id = NULL in SQL and returns an empty list.
     */
    @Override
    public List<PurchaseRebateCalculationSheetRuleDetail> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateCalculationSheetRuleDetail>().eq("head_id", mainId));
    }

    /**
     * Deletes all rows under the head at once; zero matches is not an error.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseRebateCalculationSheetRuleDetail>().eq("head_id", mainId));
    }
}
