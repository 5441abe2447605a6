package com.selbelor.modules.custom.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.custom.entity.BusinessCustomConfig;

/**
 * @Description: 业务自定义配置
 */
public interface BusinessCustomConfigMapper extends ElsBaseMapper<BusinessCustomConfig> {

}
