/*
 * Persists attract item rows and reads the operate-category breakdown shown in an organ's attract
 * detail.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailAttractData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaserOrganAttractItemMapper extends ElsBaseMapper<PurchaserOrganAttractItem> {

    /**
     * headId selects the head record. days is passed as a string parameter to the SQL.
     */
    List<PurchaserOrganDetailAttractData.OrganOperateCategoryData> getOperateCategory(@Param("headId") String headId, @Param("days") String days);
}
