package com.selbelor.modules.rohs.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollect;

/**
 * Only the base mapper's CRUD operations.
 */
public interface PurchaseRohsCollectMapper extends ElsBaseMapper<PurchaseRohsCollect> {
}
