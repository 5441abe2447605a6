/*
 * Persists contract talent item rows under a head record. It can delete those rows by main id or
 * read a ranked slice of them.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaserOrganContractTalentItemMapper extends ElsBaseMapper<PurchaserOrganContractTalentItem> {
    void deleteByMainId(String id);

    /**
     * start and end are int bounds handed to the SQL as named parameters for one head's talent
     * rows.
     */
    List<PurchaserOrganContractTalentItem> getTopData(@Param("headId") String headId, @Param("start") int start, @Param("end") int end);
}
