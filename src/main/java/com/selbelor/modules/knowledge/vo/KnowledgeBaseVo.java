/*
 * Extends the knowledge base entity with collect and like flags and one page of comment views,
 * using IPage rather than a plain list.
 */
package com.selbelor.modules.knowledge.vo;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes the three fields declared here, in order: collect, like,
 * commentList.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class KnowledgeBaseVo extends KnowledgeBase {
    private static final long serialVersionUID = 1L;


    /**是否收藏*/
    private boolean collect;


    /**是否点赞*/
    private boolean like;

    /**评论*/
    private IPage<KnowledgeCommentVo> commentList;
}
