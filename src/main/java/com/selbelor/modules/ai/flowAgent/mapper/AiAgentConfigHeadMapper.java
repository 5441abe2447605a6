package com.selbelor.modules.ai.flowAgent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.entity.AiAgentConfigHead;

/**
 * @Description: 智能体配置
 */
public interface AiAgentConfigHeadMapper extends ElsBaseMapper<AiAgentConfigHead> {

}
