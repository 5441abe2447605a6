package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.SensitiveField;

/**
 * @Description: 敏感字段
 */
public interface SensitiveFieldMapper extends ElsBaseMapper<SensitiveField> {
}
