package com.selbelor.modules.inquiry.qualification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import java.util.List;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;

/**
 * Mapper of PurchaseQualificationReview.
 */
public interface PurchaseQualificationReviewMapper extends ElsBaseMapper<PurchaseQualificationReview> {

    /**
     * The reviews of one sourcing document.
     */
    default List<PurchaseQualificationReview> selectByMainId(String relationId) {
        // Exact match on relation_id; every review of the document comes back, unpaged and
        // unsorted.
        return selectList(new QueryWrapper<PurchaseQualificationReview>().eq("relation_id", relationId));
    }
}
