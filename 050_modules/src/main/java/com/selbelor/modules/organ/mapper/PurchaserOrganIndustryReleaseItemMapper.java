/*
 * Persists industry-release item rows. It can delete them by main id and read them back per head
 * as MCN detail body rows.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganIndustryReleaseItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaserOrganIndustryReleaseItemMapper extends ElsBaseMapper<PurchaserOrganIndustryReleaseItem> {

    void deleteByMainId(String id);

    /**
     * Results are mapped into the nested PurchaserOrganIndustryReleaseBody type of
     * PurchaserOrganDetailMcnData, not into the entity.
     */
    List<PurchaserOrganDetailMcnData.PurchaserOrganIndustryReleaseBody> queryByHeadId(@Param("headId") String headId);
}
