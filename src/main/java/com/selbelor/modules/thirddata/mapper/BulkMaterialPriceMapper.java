package com.selbelor.modules.thirddata.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.thirddata.entity.BulkMaterialPrice;

/**
 * No methods of its own; all queries come from ElsBaseMapper.
 */
public interface BulkMaterialPriceMapper extends ElsBaseMapper<BulkMaterialPrice> {
}
