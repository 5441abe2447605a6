package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressRuleDetail;
import com.selbelor.modules.rebate.mapper.PurchaseRebateProgressRuleDetailMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressRuleDetailService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateProgressRuleDetail
 */
@Service
public class PurchaseRebateProgressRuleDetailServiceImpl extends BaseServiceImpl<PurchaseRebateProgressRuleDetailMapper, PurchaseRebateProgressRuleDetail> implements PurchaseRebateProgressRuleDetailService {
    /**
     * Rows are matched by the literal column head_id; a null mainId returns an empty list.
     */
    @Override
    public List<PurchaseRebateProgressRuleDetail> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateProgressRuleDetail>().eq("head_id", mainId));
    }

    /**
     * Deletes every row of the head, new or old, so run it before inserting replacements.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseRebateProgressRuleDetail>().eq("head_id", mainId));
    }
}
