package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseBomItem;

/**
 * Mapper of PurchaseBomItem.
 */
public interface PurchaseBomItemMapper extends ElsBaseMapper<PurchaseBomItem> {
}
