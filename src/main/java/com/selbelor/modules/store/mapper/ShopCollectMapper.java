/*
 * Data-access mapper for ShopCollect rows that adds nothing to the operations inherited from
 * ElsBaseMapper.
 */
package com.selbelor.modules.store.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.store.entity.ShopCollect;

public interface ShopCollectMapper extends ElsBaseMapper<ShopCollect> {

}
