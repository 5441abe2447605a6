package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.mapper.PurchaseRebateRuleThresholdMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleThresholdService;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateThresholdVO;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateRuleThreshold
 */
@Service
public class PurchaseRebateRuleThresholdServiceImpl extends BaseServiceImpl<PurchaseRebateRuleThresholdMapper, PurchaseRebateRuleThreshold> implements PurchaseRebateRuleThresholdService {
    /**
     * A null mainId compares head_id = NULL and finds nothing.
     */
    @Override
    public List<PurchaseRebateRuleThreshold> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateRuleThreshold>().eq("head_id", mainId));
    }

    /**
     * Removes all thresholds of the head, including rows just inserted, so call it before saving
     * replacements.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseRebateRuleThreshold>().eq("head_id", mainId));
    }

    /**
     * Which thresholds come back is decided solely by the mapper's extract query for the given
     * sheet VO.
     */
    @Override
    public List<PurchaseRebateThresholdVO> extract(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO) {
        return baseMapper.extract(purchaseRebateCalculationSheetVO);
    }
}
