package com.selbelor.modules.interfaceConversion.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceConvertConfig;

/**
 * All CRUD is inherited from ElsBaseMapper; no statements of its own are declared.
 */
public interface ElsInterfaceConvertConfigMapper extends ElsBaseMapper<ElsInterfaceConvertConfig> {
}
