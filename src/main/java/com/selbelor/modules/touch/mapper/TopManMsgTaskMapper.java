package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.TopManMsgTask;

/**
 * 达人消息任务
 */
public interface TopManMsgTaskMapper extends ElsBaseMapper<TopManMsgTask> {
}
