/*
 * Adds the entry's comments, as a plain list, to the knowledge base entity.
 */
package com.selbelor.modules.knowledge.vo;

import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeComment;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes only commentList, because Lombok covers fields declared in this
 * class and not inherited ones.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class KnowledgeBaseListVo extends KnowledgeBase {
    private static final long serialVersionUID = 1L;

    /**评论*/
    private List<KnowledgeComment> commentList;

}
