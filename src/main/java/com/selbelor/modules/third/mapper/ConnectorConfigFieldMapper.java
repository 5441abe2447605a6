package com.selbelor.modules.third.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.third.entity.ConnectorConfigField;

/**
 * @Description: 连接器配置参数
 */
public interface ConnectorConfigFieldMapper extends ElsBaseMapper<ConnectorConfigField> {

}
