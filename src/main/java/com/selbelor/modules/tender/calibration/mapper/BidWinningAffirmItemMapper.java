package com.selbelor.modules.tender.calibration.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Suppliers of a bid winning confirmation, by confirmation.
 */
public interface BidWinningAffirmItemMapper extends ElsBaseMapper<BidWinningAffirmItem> {

    /**
     * Removes every supplier line of the confirmation, whatever its status.
     */
    void deleteByMainId(@Param("headId") String headId);

    /**
     * Removes only the lines of the confirmation that are in the given status.
     */
    void deleteByMainIdAndStatus(@Param("headId") String headId, @Param("status") String status);

    List<BidWinningAffirmItem> selectByMainId(@Param("headId") String headId);

    /**
     * Takes the confirmation id, the status the lines move from (fromStatus) and the status they
     * move to.
     */
    void updateStatus(@Param("headId") String headId, @Param("fromStatus") String fromStatus, @Param("status") String status);
}
