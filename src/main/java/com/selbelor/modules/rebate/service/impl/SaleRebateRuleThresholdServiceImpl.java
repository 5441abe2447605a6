package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.SaleRebateRuleThreshold;
import com.selbelor.modules.rebate.mapper.SaleRebateRuleThresholdMapper;
import com.selbelor.modules.rebate.service.SaleRebateRuleThresholdService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRebateRuleThreshold
 */
@Service
public class SaleRebateRuleThresholdServiceImpl extends BaseServiceImpl<SaleRebateRuleThresholdMapper, SaleRebateRuleThreshold> implements SaleRebateRuleThresholdService {
    /**
     * The parameter holds the head id, not a threshold id; null returns an empty list.
     */
    @Override
    public List<SaleRebateRuleThreshold> selectByMainId(String id) {
        return this.list(new QueryWrapper<SaleRebateRuleThreshold>().eq("head_id", id));
    }

    /**
     * Clears every threshold of the head, so run it before saving replacements.
     */
    @Override
    public void deleteByMainId(String id) {
        this.remove(new QueryWrapper<SaleRebateRuleThreshold>().eq("head_id", id));
    }
}
