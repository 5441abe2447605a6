package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;

/**
 * Mapper of BiddingEvaluationTemplateItem.
 */
public interface BiddingEvaluationTemplateItemMapper extends ElsBaseMapper<BiddingEvaluationTemplateItem> {

    /**
     * Rows of one head.
     */
    default List<BiddingEvaluationTemplateItem> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<BiddingEvaluationTemplateItem>().eq("head_id", mainId));
    }
}
