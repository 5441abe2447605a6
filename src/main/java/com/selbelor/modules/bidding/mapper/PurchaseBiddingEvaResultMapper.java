package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import com.selbelor.modules.bidding.entity.PurchaseBiddingEvaResult;

/**
 * Mapper of PurchaseBiddingEvaResult.
 */
public interface PurchaseBiddingEvaResultMapper extends ElsBaseMapper<PurchaseBiddingEvaResult> {

    /**
     * Deletes the evaluation results of the given ids (one expert's scores of a head).
     */
    default int deleteByHeadIdAndSub(List<String> ids) {
        // The ids are the result rows' own primary keys, not a head id.
        return deleteBatchIds(ids);
    }
}
