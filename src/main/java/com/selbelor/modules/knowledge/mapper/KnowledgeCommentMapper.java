/*
 * MyBatis-Plus mapper for KnowledgeComment on ElsBaseMapper, adding one paged query, keyed by
 * knowledge id, that returns view objects.
 */
package com.selbelor.modules.knowledge.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeComment;
import com.selbelor.modules.knowledge.vo.KnowledgeCommentVo;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 评论管理table
 */
public interface KnowledgeCommentMapper extends ElsBaseMapper<KnowledgeComment> {

    /**
     * The Page comes second here. MyBatis-Plus finds the page parameter by its type, so pagination
     * still applies.
     */
    IPage<KnowledgeCommentVo> pageRootComment(@Param("knowledgeId") String knowledgeId, Page<KnowledgeComment> page);
}
