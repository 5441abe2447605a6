package com.selbelor.modules.ai.orderCreation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationSessionLogDto;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSession;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogSession;

import java.util.List;

/**
 * A session is removed together with the questions and answers that carry its id as sessionId.
 */
public interface AiOrderCreationDialogSessionService extends IService<AiOrderCreationDialogSession> {

    /**
     * 删除会话及其问答记录
     */
    void delete(String id);

    /**
     * 会话的问答记录：用户的问题和AI的回答，按时间排序
     */
    List<AiOrderCreationSessionLogDto> listSession(AiOrderCreationDialogAiSession session);
}
