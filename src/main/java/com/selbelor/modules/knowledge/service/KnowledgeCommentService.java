/*
 * Service contract for comments on knowledge entries: save, single and batch delete, listing and
 * counting per entry, and paging of root comments as trees.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeComment;
import com.selbelor.modules.knowledge.vo.KnowledgeCommentVo;

import java.util.List;

public interface KnowledgeCommentService extends IService<KnowledgeComment> {
    void saveKnowledgeComment(KnowledgeComment comment);

    void delKnowledgeComment(String id);

    void delBatchKnowledgeComment(List<String> ids);

    List<KnowledgeCommentVo> listCommentByKnowledgeId(String id);

    long countKnowledge(String knowledgeId);

    /**
     * The page is typed on the KnowledgeComment entity while the result holds KnowledgeCommentVo,
     * so the implementation converts each record; the knowledge id comes before the page.
     */
    IPage<KnowledgeCommentVo> pageRootTreeCommentByKnowledgeId(String knowledgeId, Page<KnowledgeComment> page);
}
