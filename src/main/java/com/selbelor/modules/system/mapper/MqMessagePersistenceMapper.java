package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.MqMessagePersistence;

/**
 * @Description: 消息持久化记录
 */
public interface MqMessagePersistenceMapper extends ElsBaseMapper<MqMessagePersistence> {
}
