/*
 * Persists hot-push shop item rows and can delete every row belonging to one main record id.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushShopItem;

public interface PurchaserOrganAttractHotPushShopItemMapper extends ElsBaseMapper<PurchaserOrganAttractHotPushShopItem> {
    void deleteByMainId(String id);
}
