package com.selbelor.modules.ai.orderCreation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSession;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationDialogAiSessionMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogAiSessionService;

import org.springframework.stereotype.Service;

/**
 * Inherits all CRUD from ServiceImpl; the chat-level cascade delete lives in the dialog session
 * service.
 */
@Service
public class AiOrderCreationDialogAiSessionServiceImpl extends ServiceImpl<AiOrderCreationDialogAiSessionMapper, AiOrderCreationDialogAiSession> implements AiOrderCreationDialogAiSessionService {

}
