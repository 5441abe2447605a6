package com.selbelor.modules.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.mapper.PurchaseDeductCostItemMapper;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseDeductCostItem
 */
@Service
public class PurchaseDeductCostItemServiceImpl extends BaseServiceImpl<PurchaseDeductCostItemMapper, PurchaseDeductCostItem> implements PurchaseDeductCostItemService {
    /**
     * Items hang on their head by head_id, and mainId is that head's id. A null mainId binds
     * head_id = NULL, which matches no rows, so the list comes back empty.
     */
    @Override
    public List<PurchaseDeductCostItem> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseDeductCostItem>().eq("head_id", mainId));
    }

    /**
     * This removes every item of the head in one statement. The boolean result of remove is
     * dropped, so a head with no items passes without any signal.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseDeductCostItem>().eq("head_id", mainId));
    }
}
