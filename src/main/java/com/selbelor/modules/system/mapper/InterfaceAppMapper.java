package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.InterfaceApp;

/**
 * @Description: 开放接口应用
 */
public interface InterfaceAppMapper extends ElsBaseMapper<InterfaceApp> {
}
