package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import java.util.List;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;

/**
 * Mapper of PurchaseMentoringHead.
 */
public interface PurchaseMentoringHeadMapper extends ElsBaseMapper<PurchaseMentoringHead> {

    /**
     * The rows of the account about one business document (by its type and number).
     */
    default List<PurchaseMentoringHead> getByKey(String elsAccount, String businessType, String businessNumber) {
        // This filters on account, type and number together. Passing null for any of them returns
        // an empty list.
        return selectList(new QueryWrapper<PurchaseMentoringHead>().eq("els_account", elsAccount).eq("business_type", businessType).eq("business_number", businessNumber));
    }
}
