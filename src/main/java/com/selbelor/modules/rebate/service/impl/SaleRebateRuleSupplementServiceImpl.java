package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.SaleRebateRuleSupplement;
import com.selbelor.modules.rebate.mapper.SaleRebateRuleSupplementMapper;
import com.selbelor.modules.rebate.service.SaleRebateRuleSupplementService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRebateRuleSupplement
 */
@Service
public class SaleRebateRuleSupplementServiceImpl extends BaseServiceImpl<SaleRebateRuleSupplementMapper, SaleRebateRuleSupplement> implements SaleRebateRuleSupplementService {
    /**
     * id is the head id, compared with head_id; null matches no row.
     */
    @Override
    public List<SaleRebateRuleSupplement> selectByMainId(String id) {
        return this.list(new QueryWrapper<SaleRebateRuleSupplement>().eq("head_id", id));
    }

    /**
     * Removes all supplements of that head in one statement; zero matches is silent.
     */
    @Override
    public void deleteByMainId(String id) {
        this.remove(new QueryWrapper<SaleRebateRuleSupplement>().eq("head_id", id));
    }
}
