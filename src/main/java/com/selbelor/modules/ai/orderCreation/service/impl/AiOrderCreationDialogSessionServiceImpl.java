package com.selbelor.modules.ai.orderCreation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationSessionLogDto;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSession;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogSession;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogUserSession;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationDialogSessionMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogAiSessionService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogSessionService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogUserSessionService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * A chat session of AI order creation: the user's questions (user sessions) and the AI's answers
 * (AI sessions) share its id as their sessionId.
 */
@Service
public class AiOrderCreationDialogSessionServiceImpl extends ServiceImpl<AiOrderCreationDialogSessionMapper, AiOrderCreationDialogSession> implements AiOrderCreationDialogSessionService {

    @Resource
    private AiOrderCreationDialogUserSessionService aiOrderCreationDialogUserSessionService;
    @Resource
    private AiOrderCreationDialogAiSessionService aiOrderCreationDialogAiSessionService;

    /**
     * Children are removed first, then the session row; all three removals run in one transaction
     * and roll back together on a runtime exception. Questions and answers are matched by
     * sessionId alone.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        aiOrderCreationDialogUserSessionService.remove(Wrappers.<AiOrderCreationDialogUserSession>lambdaQuery()
                .eq(AiOrderCreationDialogUserSession::getSessionId, id));
        aiOrderCreationDialogAiSessionService.remove(Wrappers.<AiOrderCreationDialogAiSession>lambdaQuery()
                .eq(AiOrderCreationDialogAiSession::getSessionId, id));
        baseMapper.deleteById(id);
    }

    /**
     * Merges the user's questions and the AI's answers of one chat into a single timeline. A row
     * is returned only if its tenant, user and session id all match the given session.
     */
    @Override
    public List<AiOrderCreationSessionLogDto> listSession(AiOrderCreationDialogAiSession session) {
        List<AiOrderCreationSessionLogDto> result = new ArrayList<>();
        LambdaQueryWrapper<AiOrderCreationDialogUserSession> userWrapper = Wrappers.lambdaQuery();
        userWrapper.eq(BaseEntity::getElsAccount, session.getElsAccount())
                .eq(AiOrderCreationDialogUserSession::getUserId, session.getUserId())
                .eq(AiOrderCreationDialogUserSession::getSessionId, session.getSessionId());
        for (AiOrderCreationDialogUserSession userSession : aiOrderCreationDialogUserSessionService.list(userWrapper)) {
            AiOrderCreationSessionLogDto log = new AiOrderCreationSessionLogDto();
            // Copies same-named properties; recordType then records which table the row came from.
            BeanUtils.copyProperties(userSession, log);
            result.add(log.setRecordType("user"));
        }
        LambdaQueryWrapper<AiOrderCreationDialogAiSession> aiWrapper = Wrappers.lambdaQuery();
        aiWrapper.eq(BaseEntity::getElsAccount, session.getElsAccount())
                .eq(AiOrderCreationDialogAiSession::getUserId, session.getUserId())
                .eq(AiOrderCreationDialogAiSession::getSessionId, session.getSessionId());
        for (AiOrderCreationDialogAiSession aiSession : aiOrderCreationDialogAiSessionService.list(aiWrapper)) {
            AiOrderCreationSessionLogDto log = new AiOrderCreationSessionLogDto();
            BeanUtils.copyProperties(aiSession, log);
            result.add(log.setRecordType("ai"));
        }
        // Sorted by update time, not create time, so an edited record moves; rows without an
        // update time go last. List.sort is stable, so a question and an answer with equal update
        // time keep the question first.
        result.sort(Comparator.comparing(AiOrderCreationSessionLogDto::getUpdateTime, Comparator.nullsLast(Comparator.naturalOrder())));
        return result;
    }
}
