package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Rounds of quotes asked for during an evaluation.
 */
public interface TenderEvaQuotedPriceHeadMapper extends ElsBaseMapper<TenderEvaQuotedPriceHead> {

    /**
     * Returns Integer, not int, so a null result can reach the caller.
     */
    Integer selectMaxStage(@Param("subpackageId") String subpackageId);

    List<TenderEvaQuotedPriceHead> selectBySubpackageId(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead);
}
