/*
 * Declares the knowledge base operations beyond the inherited MyBatis-Plus CRUD, mostly as
 * purchase-side and sale-side pairs: save, update and delete, paging by catalogue, visitor and
 * comment listings, catalogue and visitor permission settings, and status changes by id. Filtering
 * is passed in as a QueryWrapper over KnowledgeBase, even where the rows returned are visitors or
 * list view objects. Several listings come as a count method next to a page method that take the
 * same wrapper type, so a total and a page can be built from one filter.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.dto.KnowledgeCatalogueDTO;
import com.selbelor.modules.knowledge.dto.KnowledgePermDTO;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeVisitor;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseListVo;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseVo;

import java.util.List;

public interface KnowledgeBaseService extends IService<KnowledgeBase> {
    void savePurchaseKnowledgeBase(KnowledgeBase knowledgeBase);

    void updatePurchaseKnowledgeBase(KnowledgeBase knowledgeBase);

    void delPurchaseKnowledgeBase(String id);

    void delBatchPurchaseKnowledgeBase(List<String> ids);

    /**
     * Takes a page typed on the entity but returns one typed on KnowledgeBaseVo, so the
     * implementation builds the view page itself; the KnowledgeBase argument is passed alongside
     * the wrapper.
     */
    Page<KnowledgeBaseVo> pagePurchaseKnowledgeByCatalogue(Page<KnowledgeBase> pageList, QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase knowledgeBase);

    Page<KnowledgeBaseVo> pageSaleKnowledgeByCatalogue(Page<KnowledgeBase> pageList, QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase knowledgeBase);

    void publish(KnowledgeBase base);

    KnowledgeBase querySaleById(String id);

    IPage<KnowledgeBase> pageSaleBase(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase> queryWrapper);

    IPage<KnowledgeBase> pagePurchaseBase(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase> queryWrapper);

    List<KnowledgeBase> listSaleBaseByCatalogueId(String catalogueId);

    void settingVisitorPerm(KnowledgePermDTO perm);

    /**
     * Returns visitor rows although the filter is built over KnowledgeBase;
     * countPurchaseBaseVisitor and pagePurchaseBaseVisitor accept the same wrapper type.
     */
    List<KnowledgeVisitor> listPurchaseBaseVisitor(QueryWrapper<KnowledgeBase> queryWrapper);

    void settingCatalogue(KnowledgeCatalogueDTO data);

    List<KnowledgeBaseListVo> listPurchaseBaseComment(QueryWrapper<KnowledgeBase> queryWrapper);

    List<KnowledgeVisitor> listSaleBaseVisitor(QueryWrapper<KnowledgeBase> queryWrapper);

    List<KnowledgeBaseListVo> listSaleBaseComment(QueryWrapper<KnowledgeBase> queryWrapper);

    void saleSettingCatalogue(KnowledgeCatalogueDTO data);

    List<KnowledgeBase> listPurchaseBase(QueryWrapper<KnowledgeBase> queryWrapper);

    List<KnowledgeBase> listPurchaseBaseToCount(QueryWrapper<KnowledgeBase> queryWrapper);

    List<KnowledgeBase> listSaleBase(QueryWrapper<KnowledgeBase> queryWrapper);

    List<KnowledgeBase> listSaleBaseToCount(QueryWrapper<KnowledgeBase> queryWrapper);

    /**
     * Freeze, thaw and cancel identify the base only by id and return nothing, so a failure can
     * only reach the caller as an exception.
     */
    void freeze(String id);

    void thaw(String id);

    void cancel(String id);

    long countPurchaseBaseVisitor(QueryWrapper<KnowledgeBase> queryWrapper);

    /**
     * The page is typed on KnowledgeVisitor while the wrapper stays typed on KnowledgeBase, so the
     * filter and the paged rows belong to different entities.
     */
    Page<KnowledgeVisitor> pagePurchaseBaseVisitor(Page<KnowledgeVisitor> page, QueryWrapper<KnowledgeBase> queryWrapper);

    long countPurchaseBaseComment(QueryWrapper<KnowledgeBase> queryWrapper);

    Page<KnowledgeBaseListVo> pagePurchaseBaseComment(Page<KnowledgeBaseListVo> page, QueryWrapper<KnowledgeBase> queryWrapper);

    long countSaleBaseComment(QueryWrapper<KnowledgeBase> queryWrapper);

    Page<KnowledgeBaseListVo> pageSaleBaseComment(Page<KnowledgeBaseListVo> page, QueryWrapper<KnowledgeBase> queryWrapper);
}
