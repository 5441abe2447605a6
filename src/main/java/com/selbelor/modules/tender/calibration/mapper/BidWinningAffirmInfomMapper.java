package com.selbelor.modules.tender.calibration.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmInform;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Bid winning notices of a subpackage.
 */
public interface BidWinningAffirmInfomMapper extends ElsBaseMapper<BidWinningAffirmInform> {

    /**
     * Every winning notice of the subpackage; the result can be empty.
     */
    List<BidWinningAffirmInform> selectBySubpackageId(@Param("subpackageId") String subpackageId);
}
