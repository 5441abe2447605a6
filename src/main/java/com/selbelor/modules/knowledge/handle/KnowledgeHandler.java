/*
 * Recomputes a knowledge item's visitor, collect, comment and like totals when a
 * KNOWLEDGE_VOLUME_REFRESH async event arrives, and writes them onto its KnowledgeBase row.
 * getSupportEventTypes declares that one event type. doHandle resolves the message's data id to a
 * knowledge id, gathers four counts from the per-type services, and saves them through a partial
 * KnowledgeBase update.
 */
package com.selbelor.modules.knowledge.handle;

import com.selbelor.common.event.AsyncEventHandler;
import com.selbelor.common.event.AsyncEventMessage;
import com.selbelor.common.event.AsyncEventType;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeCollect;
import com.selbelor.modules.knowledge.entity.KnowledgeLike;
import com.selbelor.modules.knowledge.event.SupplierAsyncEventType;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;
import com.selbelor.modules.knowledge.service.KnowledgeCollectService;
import com.selbelor.modules.knowledge.service.KnowledgeCommentService;
import com.selbelor.modules.knowledge.service.KnowledgeLikeService;
import com.selbelor.modules.knowledge.service.KnowledgeVisitorService;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class KnowledgeHandler implements AsyncEventHandler {

    @Autowired
    private KnowledgeBaseService knowledgeBaseService;
    @Autowired
    private KnowledgeCommentService knowledgeCommentService;
    @Autowired
    private KnowledgeCollectService knowledgeCollectService;
    @Autowired
    private KnowledgeVisitorService knowledgeVisitorService;
    @Autowired
    private KnowledgeLikeService knowledgeLikeService;

    @Override
    public void doHandle(AsyncEventMessage message) {
        String dataId = message.getDataId();
        // For "collectData" and "likeData" messages, the data id names a collect or like record
        // rather than the knowledge item, so that record is loaded to get its knowledgeId. Any
        // other business type uses the data id directly as the knowledge id.
        if ("collectData".equals(message.getBusinessType())) {
            KnowledgeCollect collect = knowledgeCollectService.getById(dataId);
            dataId = collect.getKnowledgeId();
        } else if ("likeData".equals(message.getBusinessType())) {
            KnowledgeLike like = knowledgeLikeService.getById(dataId);
            dataId = like.getKnowledgeId();
        }
        // Totals are counted afresh on every event rather than incremented, so a repeated or
        // reordered event still leaves the same numbers stored.
        long comments = knowledgeCommentService.countKnowledge(dataId);
        long collects = knowledgeCollectService.countKnowledge(dataId);
        long visitors = knowledgeVisitorService.countKnowledge(dataId);
        long likes = knowledgeLikeService.countKnowledge(dataId);
        // The entity carries only the id and the four volumes. Under MyBatis-Plus's default
        // not-null update strategy, updateById writes just these columns and leaves the rest of
        // the row as it is.
        KnowledgeBase knowledgeBase = new KnowledgeBase();
        knowledgeBase.setId(dataId);
        knowledgeBase.setVisitorVolume(visitors);
        knowledgeBase.setCollectVolume(collects);
        knowledgeBase.setCommentVolume(comments);
        knowledgeBase.setLikeVolume(likes);
        knowledgeBaseService.updateById(knowledgeBase);
    }

    @Override
    public List<AsyncEventType> getSupportEventTypes() {
        // Returns a one-element list naming the only event type this handler accepts.
        return Collections.singletonList(SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
    }
}
