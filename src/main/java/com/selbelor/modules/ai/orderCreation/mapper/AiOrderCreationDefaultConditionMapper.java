package com.selbelor.modules.ai.orderCreation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ainpl.entity.AiOrderCreationDefaultCondition;

/**
 * MyBatis-Plus mapper for default conditions, with no custom statements.
 */
public interface AiOrderCreationDefaultConditionMapper extends ElsBaseMapper<AiOrderCreationDefaultCondition> {

}
