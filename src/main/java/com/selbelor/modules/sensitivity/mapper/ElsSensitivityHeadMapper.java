package com.selbelor.modules.sensitivity.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.sensitivity.entity.ElsSensitivityHead;

/**
 * @Description: 敏感数据头表
 */
public interface ElsSensitivityHeadMapper extends ElsBaseMapper<ElsSensitivityHead> {

}
