/*
 * Service contract for knowledge-to-catalogue link rows, adding a single-row lookup on top of
 * inherited CRUD.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeBaseCatalogue;

public interface KnowledgeBaseCatalogueService extends IService<KnowledgeBaseCatalogue> {
    /**
     * Arguments come account first and knowledge id second, which is the reverse of the order in
     * the method name.
     */
    KnowledgeBaseCatalogue queryByKnowIdAndEslAccount(String elsAccount, String knowId);
}
