package com.selbelor.modules.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.SaleDeductCostItem;
import com.selbelor.modules.finance.mapper.SaleDeductCostItemMapper;
import com.selbelor.modules.finance.service.SaleDeductCostItemService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleDeductCostItem
 */
@Service
public class SaleDeductCostItemServiceImpl extends BaseServiceImpl<SaleDeductCostItemMapper, SaleDeductCostItem> implements SaleDeductCostItemService {
    /**
     * Rows are selected by head_id equal to mainId. A null mainId yields an empty list, because
     * SQL never matches = NULL.
     */
    @Override
    public List<SaleDeductCostItem> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<SaleDeductCostItem>().eq("head_id", mainId));
    }

    /**
     * Deletes every deduction item of the head in one call. No rows deleted is silently accepted,
     * since the boolean is dropped.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<SaleDeductCostItem>().eq("head_id", mainId));
    }
}
