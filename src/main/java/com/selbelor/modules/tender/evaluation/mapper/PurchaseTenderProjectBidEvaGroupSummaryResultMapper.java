package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaGroupSummaryResult;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Group results of the suppliers of an evaluation.
 */
public interface PurchaseTenderProjectBidEvaGroupSummaryResultMapper extends ElsBaseMapper<PurchaseTenderProjectBidEvaGroupSummaryResult> {

    /**
     * The ids are bound as one list named evaInfoIds. An empty list is passed on as is, unlike
     * selectByEvaInfoIdList in the service, which returns early.
     */
    List<PurchaseTenderProjectBidEvaGroupSummaryResult> selectByMainIds(@Param("evaInfoIds") List<String> evaInfoIds, @Param("evaGroupId") String evaGroupId);

    void deleteByMainId(@Param("evaInfoId") String evaInfoId, @Param("evaGroupId") String evaGroupId);

    List<PurchaseTenderProjectBidEvaGroupSummaryResult> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("checkType") String checkType);

    List<PurchaseTenderProjectBidEvaGroupSummaryResult> selectByMainId(@Param("evaInfoId") String evaInfoId, @Param("evaGroupId") String evaGroupId);

    void updateByMainId(@Param("evaInfoId") String evaInfoId, @Param("evaGroupId") String evaGroupId);
}
