package com.selbelor.modules.ai.agent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.agent.entity.AiAgentConfigHead;

/**
 * @Description: Agent配置主表
 */
public interface AiAgentConfigHeadMapper extends ElsBaseMapper<AiAgentConfigHead> {

}
