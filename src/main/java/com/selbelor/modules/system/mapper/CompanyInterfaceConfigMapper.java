package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.CompanyInterfaceConfig;

/**
 * @Description: 企业接口配置
 */
public interface CompanyInterfaceConfigMapper extends ElsBaseMapper<CompanyInterfaceConfig> {
}
