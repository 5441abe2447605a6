package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsSystemSet;

/**
 * @Description: 系统设置
 */
public interface ElsSystemSetMapper extends ElsBaseMapper<ElsSystemSet> {
}
