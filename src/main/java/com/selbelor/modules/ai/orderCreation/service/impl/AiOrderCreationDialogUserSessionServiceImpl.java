package com.selbelor.modules.ai.orderCreation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogUserSession;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationDialogUserSessionMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogUserSessionService;

import org.springframework.stereotype.Service;

/**
 * Inherits all CRUD from ServiceImpl; the chat-level cascade delete lives in the dialog session
 * service.
 */
@Service
public class AiOrderCreationDialogUserSessionServiceImpl extends ServiceImpl<AiOrderCreationDialogUserSessionMapper, AiOrderCreationDialogUserSession> implements AiOrderCreationDialogUserSessionService {

}
