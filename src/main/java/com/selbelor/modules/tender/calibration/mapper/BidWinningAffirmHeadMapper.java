package com.selbelor.modules.tender.calibration.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Bid winning confirmations of a tender subpackage, by type (confirmation or confirmation again).
 */
public interface BidWinningAffirmHeadMapper extends ElsBaseMapper<BidWinningAffirmHead> {

    /**
     * affirmType takes a confirmation type code, as in BidWinningAffirmTypeStatusEnum, so one
     * subpackage can list its first confirmations and its repeat confirmations separately.
     */
    List<BidWinningAffirmHead> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("affirmType") String affirmType);
}
