package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.SaleRebateRuleItem;
import com.selbelor.modules.rebate.mapper.SaleRebateRuleItemMapper;
import com.selbelor.modules.rebate.service.SaleRebateRuleItemService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRebateRuleItem
 */
@Service
public class SaleRebateRuleItemServiceImpl extends BaseServiceImpl<SaleRebateRuleItemMapper, SaleRebateRuleItem> implements SaleRebateRuleItemService {
    /**
     * The save result is discarded, so a failed insert is seen only when it throws.
     */
    @Override
    public void add(SaleRebateRuleItem saleRebateRuleItem) {
        this.save(saleRebateRuleItem);
    }

    @Override
    public void edit(SaleRebateRuleItem saleRebateRuleItem) {
        this.updateById(saleRebateRuleItem);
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
     * id here is the head id, matched against head_id; a null id returns an empty list.
     */
    @Override
    public List<SaleRebateRuleItem> selectByMainId(String id) {
        return this.list(new QueryWrapper<SaleRebateRuleItem>().eq("head_id", id));
    }
}
