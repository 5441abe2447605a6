package com.selbelor.modules.ai.modelConfig.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.modelConfig.entity.AiChatResultLog;

/**
 * Declares no statements of its own; all come from ElsBaseMapper.
 */
public interface AiChatResultLogMapper extends ElsBaseMapper<AiChatResultLog> {

}
