/*
 * Persists hot-push goods item rows and can delete every row belonging to one main record id.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;

public interface PurchaserOrganAttractHotPushGoodsItemMapper extends ElsBaseMapper<PurchaserOrganAttractHotPushGoodsItem> {
    void deleteByMainId(String id);
}
