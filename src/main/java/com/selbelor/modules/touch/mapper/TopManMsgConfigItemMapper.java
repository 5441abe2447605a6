package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.TopManMsgConfigItem;

/**
 * 消息配置明细
 */
public interface TopManMsgConfigItemMapper extends ElsBaseMapper<TopManMsgConfigItem> {
}
