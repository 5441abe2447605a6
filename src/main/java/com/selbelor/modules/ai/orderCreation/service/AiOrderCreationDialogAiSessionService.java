package com.selbelor.modules.ai.orderCreation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSession;

/**
 * Service for AI answer records; sessionId links each one to its chat.
 */
public interface AiOrderCreationDialogAiSessionService extends IService<AiOrderCreationDialogAiSession> {

}
