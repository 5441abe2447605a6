package com.selbelor.modules.message.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.message.entity.ElsEmailConfig;

/**
 * @Description: 消息模块读取的邮箱配置
 */
public interface ElsEmailConfigExtendMapper extends ElsBaseMapper<ElsEmailConfig> {

}
