package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.mapper.PurchaseRebateRuleItemMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleItemService;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleItemVO;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateRuleItem
 */
@Service
public class PurchaseRebateRuleItemServiceImpl extends BaseServiceImpl<PurchaseRebateRuleItemMapper, PurchaseRebateRuleItem> implements PurchaseRebateRuleItemService {
    /**
     * The save result is discarded, so a failed insert is seen only if it throws.
     */
    @Override
    public void add(PurchaseRebateRuleItem purchaseRebateRuleItem) {
        this.save(purchaseRebateRuleItem);
    }

    @Override
    public void edit(PurchaseRebateRuleItem purchaseRebateRuleItem) {
        this.updateById(purchaseRebateRuleItem);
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
     * A null mainId matches no row, as head_id = NULL is never true.
     */
    @Override
    public List<PurchaseRebateRuleItem> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateRuleItem>().eq("head_id", mainId));
    }

    /**
     * All selection logic sits in the mapper's extractRule query. Rows come back as
     * PurchaseRebateRuleItemVO, which adds no fields to the rule item.
     */
    @Override
    public List<PurchaseRebateRuleItemVO> extractRule(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO) {
        return baseMapper.extractRule(purchaseRebateCalculationSheetVO);
    }
}
