package com.selbelor.modules.bidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChangeItem;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingChangeItemMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeItemService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Service of PurchaseBiddingChangeItem: the rows hang on their head by head_id.
 */
@Service
public class PurchaseBiddingChangeItemServiceImpl extends ServiceImpl<PurchaseBiddingChangeItemMapper, PurchaseBiddingChangeItem> implements PurchaseBiddingChangeItemService {

    @Override
    public List<PurchaseBiddingChangeItem> selectByMainId(String mainId) {
        // An empty list when no row has this head_id.
        return list(new QueryWrapper<PurchaseBiddingChangeItem>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every row of the head; no matching row is not an error.
        remove(new QueryWrapper<PurchaseBiddingChangeItem>().eq("head_id", mainId));
    }
}
