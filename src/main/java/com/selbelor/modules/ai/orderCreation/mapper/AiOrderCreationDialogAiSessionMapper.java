package com.selbelor.modules.ai.orderCreation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSession;

/**
 * Base-mapper access to the AI answer records of order-creation chats.
 */
public interface AiOrderCreationDialogAiSessionMapper extends ElsBaseMapper<AiOrderCreationDialogAiSession> {

}
