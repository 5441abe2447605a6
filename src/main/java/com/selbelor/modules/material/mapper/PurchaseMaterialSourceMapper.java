package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;

/**
 * Mapper of PurchaseMaterialSource.
 */
public interface PurchaseMaterialSourceMapper extends ElsBaseMapper<PurchaseMaterialSource> {
}
