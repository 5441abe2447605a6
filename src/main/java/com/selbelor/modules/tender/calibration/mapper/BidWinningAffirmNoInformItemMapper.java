package com.selbelor.modules.tender.calibration.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInformItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Supplier lines of a not-winning notice.
 */
public interface BidWinningAffirmNoInformItemMapper extends ElsBaseMapper<BidWinningAffirmNoInformItem> {

    /**
     * Every supplier line of the not-winning notice; the result can be empty.
     */
    List<BidWinningAffirmNoInformItem> selectByMainId(@Param("headId") String headId);

    /**
     * Removes every supplier line of the not-winning notice.
     */
    void deleteByMainId(@Param("headId") String headId);
}
