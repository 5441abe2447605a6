package com.selbelor.modules.tender.calibration.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNotice;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Bid winning result notices of a subpackage.
 */
public interface BidWinningAffirmNoticeMapper extends ElsBaseMapper<BidWinningAffirmNotice> {

    /**
     * Every result notice of the subpackage; the result can be empty.
     */
    List<BidWinningAffirmNotice> selectBySubpackageId(@Param("subpackageId") String subpackageId);
}
