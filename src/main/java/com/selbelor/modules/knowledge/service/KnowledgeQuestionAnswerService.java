/*
 * Service contract for answers to knowledge questions: save, single and batch delete, and lookup
 * by question id.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeQuestionAnswer;

import java.util.List;

public interface KnowledgeQuestionAnswerService extends IService<KnowledgeQuestionAnswer> {
    void saveKnowledgeQuestionAnswer(KnowledgeQuestionAnswer answer);

    void delKnowledgeQuestionAnswer(String id);

    void delBatchKnowledgeQuestionAnswer(List<String> ids);

    /**
     * Overloaded with the single-id form below; passing a list gathers the answers for several
     * questions in one call.
     */
    List<KnowledgeQuestionAnswer> listQuestionAnswerByQuestionId(List<String> questionIds);

    List<KnowledgeQuestionAnswer> listQuestionAnswerByQuestionId(String questionId);
}
