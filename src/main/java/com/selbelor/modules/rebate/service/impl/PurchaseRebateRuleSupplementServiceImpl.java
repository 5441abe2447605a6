package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.mapper.PurchaseRebateRuleSupplementMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleSupplementService;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateSupplementVO;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateRuleSupplement
 */
@Service
public class PurchaseRebateRuleSupplementServiceImpl extends BaseServiceImpl<PurchaseRebateRuleSupplementMapper, PurchaseRebateRuleSupplement> implements PurchaseRebateRuleSupplementService {
    /**
     * head_id is a raw string column; a null mainId returns an empty list.
     */
    @Override
    public List<PurchaseRebateRuleSupplement> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateRuleSupplement>().eq("head_id", mainId));
    }

    /**
     * Deletes every supplement of the head in one statement; zero matches is silent.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseRebateRuleSupplement>().eq("head_id", mainId));
    }

    /**
     * Filtering is done entirely by the mapper's extract query, driven by the sheet VO; nothing is
     * added here.
     */
    @Override
    public List<PurchaseRebateSupplementVO> extract(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO) {
        return baseMapper.extract(purchaseRebateCalculationSheetVO);
    }
}
