package com.selbelor.modules.integrated.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.integrated.entity.IntegratedBusinessData;

/**
 * 单据联查业务数据
 */
public interface IntegratedBusinessDataMapper extends ElsBaseMapper<IntegratedBusinessData> {
}
