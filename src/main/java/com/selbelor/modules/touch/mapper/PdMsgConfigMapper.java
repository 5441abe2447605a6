package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.PdMsgConfig;

/**
 * 私域获客消息配置
 */
public interface PdMsgConfigMapper extends ElsBaseMapper<PdMsgConfig> {
}
