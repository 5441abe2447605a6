/*
 * Persists push-category item rows. It can delete them by main id and read a head's main-push
 * categories for the detail top section.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganPushCategoryItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailTopData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaserOrganPushCategoryItemMapper extends ElsBaseMapper<PurchaserOrganPushCategoryItem> {

    void deleteByMainId(String id);

    /**
     * Results are nested OrganMainPushData rows belonging to PurchaserOrganDetailTopData, keyed by
     * headId.
     */
    List<PurchaserOrganDetailTopData.OrganMainPushData> getMainPushCategory(@Param("headId") String headId);
}
