package com.selbelor.modules.tender.calibration.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.calibration.entity.PurchaseBidWinningAffirmMaterial;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Quoted material lines of a bid winning confirmation, by confirmation.
 */
public interface PurchaseBidWinningAffirmMaterialMapper extends ElsBaseMapper<PurchaseBidWinningAffirmMaterial> {

    /**
     * Removes every material line of one confirmation; the argument binds to the statement as
     * headId.
     */
    void deleteByMainId(@Param("headId") String headId);

    /**
     * Returns the material lines of one confirmation, matched on the same headId as the delete.
     */
    List<PurchaseBidWinningAffirmMaterial> selectByMainId(@Param("headId") String headId);
}
