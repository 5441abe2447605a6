/*
 * Knowledge question carrying its answer entities; Lombok generates accessors and both
 * constructors, and equality ignores the inherited question fields.
 */
package com.selbelor.modules.knowledge.vo;

import com.selbelor.modules.knowledge.entity.KnowledgeQuestion;
import com.selbelor.modules.knowledge.entity.KnowledgeQuestionAnswer;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description: 知识库-问题库表
 */
@EqualsAndHashCode(callSuper = false)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class KnowledgeQuestionVo extends KnowledgeQuestion {
    private static final long serialVersionUID = 1L;
    /**
     * Package-private with no initializer, so it stays null until set.
     */
    List<KnowledgeQuestionAnswer> answerList;
}
