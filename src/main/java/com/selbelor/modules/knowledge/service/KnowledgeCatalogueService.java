/*
 * Service contract for catalogue nodes: purchase-side create, update and delete, child lookups by
 * knowledge id, and loading of catalogue nodes as a list or a tree from a query wrapper. Child
 * lookups exist in plain, sale and permission-aware forms.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeCatalogue;
import com.selbelor.modules.knowledge.vo.KnowledgeCatalogueNode;

import java.util.List;

public interface KnowledgeCatalogueService extends IService<KnowledgeCatalogue> {
    void savePurchaseKnowledgeCatalogue(KnowledgeCatalogue knowledgeCatalogue);

    void updatePurchaseKnowledgeCatalogue(KnowledgeCatalogue knowledgeCatalogue);

    void delPurchaseKnowledgeCatalogue(String id);

    void delBatchPurchaseKnowledgeCatalogue(List<String> ids);

    /**
     * Takes the account first and the knowledge id second, while queryChildListWithPerms below
     * takes them in the opposite order.
     */
    List<KnowledgeCatalogue> queryChildList(String elsAccount, String knowId);

    KnowledgeCatalogue catalogueInit();

    List<KnowledgeCatalogueNode> loadKnowledgeCatalogueList(QueryWrapper<KnowledgeCatalogue> queryWrapper);

    List<KnowledgeCatalogue> querySaleChildList(String knowId);

    List<KnowledgeCatalogueNode> loadKnowledgeCatalogueTree(QueryWrapper<KnowledgeCatalogue> queryWrapper);

    List<KnowledgeCatalogue> queryChildListWithPerms(String knowId, String elsAccount);

    /**
     * Returns child identifiers as strings rather than catalogue entities, scoped by knowledge id,
     * catalogue id and account.
     */
    List<String> loadAllChild(String knowId, String catalogueId, String elsAccount);
}
