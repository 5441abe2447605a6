package com.selbelor.modules.bidding.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChangeItem;

import java.util.List;

/**
 * Mapper of PurchaseBiddingChangeItem.
 */
public interface PurchaseBiddingChangeItemMapper extends ElsBaseMapper<PurchaseBiddingChangeItem> {

    /**
     * The rows of one change head, matched on head_id. The list is empty when there are none.
     */
    default List<PurchaseBiddingChangeItem> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<PurchaseBiddingChangeItem>().eq("head_id", mainId));
    }

    /**
     * Removes every row of one change head and returns how many went.
     */
    default int deleteByMainId(String mainId) {
        return delete(new QueryWrapper<PurchaseBiddingChangeItem>().eq("head_id", mainId));
    }
}
