package com.selbelor.modules.third.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.third.entity.ConnectorConfig;

import org.apache.ibatis.annotations.Param;

/**
 * @program: els
 * @description: 连接配置信息
 */
public interface ConnectorConfigMapper extends ElsBaseMapper<ConnectorConfig> {

    /**
     * 通过SystemCode和SystemVersion查找对应的连接配置
     * @param systemCode
     * @param systemVersion
     * @return
     */
    ConnectorConfig queryBySystemCodeAndVersion(@Param("systemCode") String systemCode, @Param("systemVersion") String systemVersion);
}
