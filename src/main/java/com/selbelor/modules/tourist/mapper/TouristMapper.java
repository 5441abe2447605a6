package com.selbelor.modules.tourist.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tourist.entity.Tourist;

/**
 * @Description: 游客
 */
public interface TouristMapper extends ElsBaseMapper<Tourist> {
}
