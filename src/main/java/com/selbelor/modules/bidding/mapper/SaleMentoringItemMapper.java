package com.selbelor.modules.bidding.mapper;

import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;

/**
 * Mapper of SaleMentoringItem.
 */
public interface SaleMentoringItemMapper extends ElsBaseMapper<SaleMentoringItem> {

    /**
     * Rows of one head.
     */
    default List<SaleMentoringItem> selectByMainId(String mainId) {
        // mainId is the supplier's mentoring head id. The list is empty when there are no rows.
        return selectList(new QueryWrapper<SaleMentoringItem>().eq("head_id", mainId));
    }

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // This removes every row of one head and returns how many were deleted.
        return delete(new QueryWrapper<SaleMentoringItem>().eq("head_id", mainId));
    }
}
