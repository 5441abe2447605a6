package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsIpaasConfig;

/**
 * @Description: iPaaS接口编码配置
 */
public interface ElsIpaasConfigMapper extends ElsBaseMapper<ElsIpaasConfig> {
}
