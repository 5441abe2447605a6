package com.selbelor.modules.interfaceConversion.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceParam;

/**
 * @Description: 接口配置表
 */
public interface ElsInterfaceParamMapper extends ElsBaseMapper<ElsInterfaceParam> {
}
