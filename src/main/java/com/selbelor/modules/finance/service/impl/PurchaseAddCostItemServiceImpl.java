package com.selbelor.modules.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;
import com.selbelor.modules.finance.mapper.PurchaseAddCostItemMapper;
import com.selbelor.modules.finance.service.PurchaseAddCostItemService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseAddCostItem
 */
@Service
public class PurchaseAddCostItemServiceImpl extends BaseServiceImpl<PurchaseAddCostItemMapper, PurchaseAddCostItem> implements PurchaseAddCostItemService {
    @Override
    public List<PurchaseAddCostItem> selectByMainId(String mainId) {
        // mainId is matched on the head_id column; a head without lines gives an empty list.
        return this.list(new QueryWrapper<PurchaseAddCostItem>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every line under the head in one statement; when no rows match, nothing is
        // reported.
        this.remove(new QueryWrapper<PurchaseAddCostItem>().eq("head_id", mainId));
    }
}
