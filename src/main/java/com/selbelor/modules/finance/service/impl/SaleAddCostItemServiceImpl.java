package com.selbelor.modules.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.SaleAddCostItem;
import com.selbelor.modules.finance.mapper.SaleAddCostItemMapper;
import com.selbelor.modules.finance.service.SaleAddCostItemService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleAddCostItem
 */
@Service
public class SaleAddCostItemServiceImpl extends BaseServiceImpl<SaleAddCostItemMapper, SaleAddCostItem> implements SaleAddCostItemService {
    /**
     * A head's items are found through head_id. A null mainId matches no rows, because head_id =
     * NULL is never true.
     */
    @Override
    public List<SaleAddCostItem> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<SaleAddCostItem>().eq("head_id", mainId));
    }

    /**
     * Removes all cost items of the head. The result of remove is ignored, so an empty head gives
     * no error.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<SaleAddCostItem>().eq("head_id", mainId));
    }
}
