/*
 * Service contract for visit records on knowledge entries: a per-account check, recording a visit,
 * and counting visits per entry.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeVisitor;

public interface KnowledgeVisitorService extends IService<KnowledgeVisitor> {
    boolean checkIfExists(String knowledgeId, String elsAccount);

    /**
     * Takes the whole KnowledgeBase rather than its id, together with the user name, and reports
     * the outcome as a boolean.
     */
    boolean logVisitor(KnowledgeBase base, String userName);

    long countKnowledge(String knowledgeId);
}
