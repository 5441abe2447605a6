/*
 * Persists grade-release item rows. It can delete them by main id and read them back per head as
 * MCN detail body rows.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganGradeReleaseItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaserOrganGradeReleaseItemMapper extends ElsBaseMapper<PurchaserOrganGradeReleaseItem> {

    void deleteByMainId(String id);

    /**
     * Results are mapped into the nested PurchaserOrganGradeReleaseBody type of
     * PurchaserOrganDetailMcnData, not into the entity.
     */
    List<PurchaserOrganDetailMcnData.PurchaserOrganGradeReleaseBody> queryByHeadId(@Param("headId") String headId);
}
