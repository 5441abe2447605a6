/*
 * Knowledge comment plus nested child comment views; equals and hashCode compare only the children
 * list, not the inherited comment fields.
 */
package com.selbelor.modules.knowledge.vo;

import com.selbelor.modules.knowledge.entity.KnowledgeComment;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = false)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class KnowledgeCommentVo extends KnowledgeComment {
    /**
     * Starts as an empty list, so no-args instances never hold null here.
     */
    private List<KnowledgeCommentVo> children = new ArrayList<>();
}
