/*
 * Service contract for likes on knowledge entries: a per-account check, recording, counting, a
 * batch check and removal.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeLike;

import java.util.List;

public interface KnowledgeLikeService extends IService<KnowledgeLike> {
    boolean checkIfExists(String knowledgeId, String elsAccount);

    /**
     * Takes the user name as well as the account and reports the outcome as a boolean.
     */
    boolean logLike(String knowledgeId, String elsAccount, String userName);

    long countKnowledge(String s);

    List<String> check(List<String> knowledgeIds);

    void removeLike(String knowledgeId, String elsAccount);
}
