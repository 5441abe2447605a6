package com.selbelor.modules.ai.modelConfig.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.modelConfig.entity.AiChatExamplar;

/**
 * Declares no statements of its own; all come from ElsBaseMapper.
 */
public interface AiChatExamplarMapper extends ElsBaseMapper<AiChatExamplar> {

}
