/*
 * Provides generic CRUD for rows that link knowledge entries to catalogues, and exposes one custom
 * mapper query that returns a single link.
 */
package com.selbelor.modules.knowledge.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.knowledge.entity.KnowledgeBaseCatalogue;
import com.selbelor.modules.knowledge.mapper.KnowledgeBaseCatalogueMapper;
import com.selbelor.modules.knowledge.service.KnowledgeBaseCatalogueService;

import org.springframework.stereotype.Service;

/**
 * @Description: 知识库-目录关联表
 */
@Service
public class KnowledgeBaseCatalogueServiceImpl extends ServiceImpl<KnowledgeBaseCatalogueMapper, KnowledgeBaseCatalogue> implements KnowledgeBaseCatalogueService {

    @Override
    public KnowledgeBaseCatalogue queryByKnowIdAndEslAccount(String elsAccount, String knowId) {
        // Passes both arguments straight through in the same order, account first, so the matching
        // SQL lives entirely in the mapper and this method adds no checks of its own.
        return baseMapper.queryByKnowIdAndEslAccount(elsAccount, knowId);
    }
}
