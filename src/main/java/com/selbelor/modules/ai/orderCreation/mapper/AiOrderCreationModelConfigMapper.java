package com.selbelor.modules.ai.orderCreation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelConfig;

/**
 * Base-mapper access to order-creation model configuration; no custom statements.
 */
public interface AiOrderCreationModelConfigMapper extends ElsBaseMapper<AiOrderCreationModelConfig> {

}
