package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.bidding.entity.PurchaseMentoringItem;

/**
 * Mapper of PurchaseMentoringItem.
 */
public interface PurchaseMentoringItemMapper extends ElsBaseMapper<PurchaseMentoringItem> {

    /**
     * Rows of one head.
     */
    default List<PurchaseMentoringItem> selectByMainId(String mainId) {
        // mainId is the mentoring head's id, which the rows carry as head_id.
        return selectList(new QueryWrapper<PurchaseMentoringItem>().eq("head_id", mainId));
    }

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // Returns the number of rows removed, which is 0 when the head had none.
        return delete(new QueryWrapper<PurchaseMentoringItem>().eq("head_id", mainId));
    }
}
