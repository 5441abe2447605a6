package com.selbelor.modules.im.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.im.entity.ImGroupChatConfig;

/**
 * @Description: 群聊配置
 */
public interface ImGroupChatConfigMapper extends ElsBaseMapper<ImGroupChatConfig> {
}
