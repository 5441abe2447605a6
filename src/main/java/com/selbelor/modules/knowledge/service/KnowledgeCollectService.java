/*
 * Service contract for the collections users keep of knowledge entries: an existence check and
 * removal per entry and account, a count per account, a batch check, and paging.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeCollect;

import java.util.List;

public interface KnowledgeCollectService extends IService<KnowledgeCollect> {
    boolean checkIfExists(String knowledgeId, String elsAccount);

    long countKnowledge(String elsAccount);

    /**
     * Takes only knowledge ids with no account, unlike checkIfExists, and returns a list of ids.
     */
    List<String> check(List<String> knowledgeIds);

    void removeCollect(String knowledgeId, String elsAccount);

    /**
     * Takes a user name in addition to the page and wrapper.
     */
    IPage<KnowledgeCollect> collectPage(Page<KnowledgeCollect> page, QueryWrapper<KnowledgeCollect> queryWrapper, String userName);
}
