package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.District;

/**
 * @Description: 行政区划
 */
public interface DistrictMapper extends ElsBaseMapper<District> {
}
