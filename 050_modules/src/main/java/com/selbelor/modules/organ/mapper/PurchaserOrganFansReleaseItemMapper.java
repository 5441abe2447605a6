/*
 * Persists fans-release item rows. It can delete them by main id and read them back per head as
 * MCN detail body rows.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganFansReleaseItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaserOrganFansReleaseItemMapper extends ElsBaseMapper<PurchaserOrganFansReleaseItem> {

    void deleteByMainId(String id);

    /**
     * Results are mapped into the nested PurchaserOrganFansReleaseBody type rather than the
     * entity.
     */
    List<PurchaserOrganDetailMcnData.PurchaserOrganFansReleaseBody> queryByHeadId(@Param("headId") String headId);
}
