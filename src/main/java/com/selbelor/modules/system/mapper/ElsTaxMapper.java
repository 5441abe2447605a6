package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsTax;

/**
 * @Description: 税码
 */
public interface ElsTaxMapper extends ElsBaseMapper<ElsTax> {
}
