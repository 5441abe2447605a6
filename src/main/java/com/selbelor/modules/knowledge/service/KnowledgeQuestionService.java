/*
 * Service contract for knowledge questions: create, update and delete, publish, and paging.
 * Purchase-side and sale-side paging are separate methods that take the same page and wrapper
 * types.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeQuestion;

public interface KnowledgeQuestionService extends IService<KnowledgeQuestion> {
    void saveKnowledgeQuestion(KnowledgeQuestion knowledgeQuestion);

    void updateKnowledgeQuestion(KnowledgeQuestion knowledgeQuestion);

    void delKnowledgeQuestion(String id);

    /**
     * Takes the whole question entity rather than an id, so the caller supplies the fields that
     * publishing needs.
     */
    void publish(KnowledgeQuestion question);

    /**
     * Returns the page typed on the entity, with filtering supplied entirely by the wrapper.
     */
    IPage<KnowledgeQuestion> pagePurchaseQuestion(Page<KnowledgeQuestion> page, QueryWrapper<KnowledgeQuestion> queryWrapper);

    IPage<KnowledgeQuestion> pageSaleQuestion(Page<KnowledgeQuestion> page, QueryWrapper<KnowledgeQuestion> queryWrapper);
}
