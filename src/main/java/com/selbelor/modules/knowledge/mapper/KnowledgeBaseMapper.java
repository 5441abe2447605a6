package com.selbelor.modules.knowledge.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeVisitor;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseListVo;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 资料管理table
 */
public interface KnowledgeBaseMapper extends ElsBaseMapper<KnowledgeBase> {

    /**
     * 代理运营查询所有知识资料分页
     *
     * @param page
     * @param queryWrapper
     * @param elsAccount
     * @param deptCode
     * @return
     */
    IPage<KnowledgeBase> pageSaleBase(Page<KnowledgeBase> page,
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("deptCode") String deptCode
    );

    /**
     * 代理运营查询所有知识资料分页(管理员视角)
     *
     * @param page
     * @param queryWrapper
     * @param elsAccount
     * @param deptCode
     * @return
     */
    IPage<KnowledgeBase> pageSaleBaseAdmin(Page<KnowledgeBase> page,
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("deptCode") String deptCode
    );

    /**
     * 代理运营查询所有知识资料（后台管理系统（管理员））
     * @param queryWrapper
     * @param elsAccount
     * @return
     */
    List<KnowledgeBase> listSaleBaseAdminToCount(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount
    );

    /**
     * 代理运营查询所有知识资料
     * @param queryWrapper
     * @param elsAccount
     * @return
     */
    @Deprecated
    List<KnowledgeBase> listSaleBase(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount
    );

    /**
     * 代理运营查询所有知识资料
     * @param queryWrapper
     * @param elsAccount
     * @return
     */
    List<KnowledgeBase> listSaleBaseToCount(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("subAccount") String subAccount,
            @Param("deptCode") String deptCode
    );

    /**
     * 查询所有已发布知识资料
     *
     * @param page
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @param deptCode
     * @return
     */
    IPage<KnowledgeBase> pagePurchaseBase(Page<KnowledgeBase> page,
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount,
            @Param("deptCode") String deptCode
    );

    /**
     * 查询所有已发布知识资料(管理员视角)
     *
     * @param page
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @param deptCode
     * @return
     */
    IPage<KnowledgeBase> pagePurchaseBaseAdmin(Page<KnowledgeBase> page,
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount,
            @Param("deptCode") String deptCode
    );

    /**
     * 查询所有已发布知识资料
     *
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @return
     */
    @Deprecated
    List<KnowledgeBase> listPurchaseBase(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount
    );

    /**
     * 用于统一查询所有已发布知识资料
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @return
     */
    List<KnowledgeBase> listPurchaseBaseToCount(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount,
            @Param("deptCode") String deptCode
    );

    /**
     * 采购商管理系统（管理员）查询所有已发布知识资料
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @return
     */
    List<KnowledgeBase> listPurchaseBaseAdminCount(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount,
            @Param("deptCode") String deptCode
    );

    /**
     * 代理运营查询知识资料详情
     *
     * @param elsAccount
     * @param id
     * @param elsSubAccount
     * @return
     */
    KnowledgeBase querySaleById(
            @Param("elsAccount") String elsAccount,
            @Param("id") String id,
            @Param("elsSubAccount") String elsSubAccount
    );

    /**
     * 代理运营按照目录id查询知识资料详情
     *
     * @param catalogueId
     * @param elsAccount
     * @return
     */
    @Deprecated
    List<KnowledgeBase> listSaleBaseByCatalogueId(@Param("catalogueId") String catalogueId
            , @Param("elsAccount") String elsAccount, @Param("elsSubAccount") String elsSubAccount);

    /**
     * 查询按照目录id查询知识资料已发布详情
     *
     * @param page
     * @param base
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @return
     */
    Page<KnowledgeBaseVo> pagePurchaseListByCatalogue(Page<KnowledgeBase> page,
                                                      @Param("base") KnowledgeBase base,
                                                      @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
                                                      @Param("elsAccount") String elsAccount,
                                                      @Param("elsSubAccount") String elsSubAccount,
                                                      @Param("subAccount") String subAccount
    );
    /**
     * Admin variant of pagePurchaseListByCatalogue with the same parameters. The page argument is
     * left unnamed so the pagination plugin can pick it up, while the other names must match the
     * SQL placeholders.
     */
    Page<KnowledgeBaseVo> pagePurchaseListByCatalogueAdmin(Page<KnowledgeBase> page,
            @Param("base") KnowledgeBase base,
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount
    );
    /**
     * 按照目录id查询知识资料所有
     *
     * @param page
     * @param base
     * @param queryWrapper
     * @param elsAccount
     * @return
     */
    Page<KnowledgeBaseVo> pageSaleKnowledgeByCatalogue(Page<KnowledgeBase> page,
                                                       @Param("base") KnowledgeBase base,
                                                       @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
                                                       @Param("elsAccount") String elsAccount
    );

    /**
     * 采购商管理系统查询所有已发布知识资料的浏览量（全部列表）
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @return
     */
    List<KnowledgeVisitor> listPurchaseBaseVisitor(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount
    );

    /**
     * 采购商管理系统查询所有已发布知识资料的浏览量（分页的数量）
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @return
     */
    Long countPurchaseBaseVisitor(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount
    );

    /**
     * 采购商管理系统查询所有已发布知识资料的浏览量（分页）
     * @param page
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @return
     */
    Page<KnowledgeVisitor> pagePurchaseBaseVisitor(Page<KnowledgeVisitor> page,
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount
    );

    /**
     * 查询所有知识库访客
     * @param queryWrapper
     * @param elsAccount
     * @return
     */
    List<KnowledgeVisitor> listSaleBaseVisitor(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount
    );

    /**
     * 采购商管理系统查询所有已发布知识资料的评论（全部列表）
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     */
    List<KnowledgeBaseListVo> listPurchaseBaseComment(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount,
            @Param("deptCode") String deptCode
    );

    /**
     * 采购商管理系统查询所有已发布知识资料的评论（分页的数量）
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     */
    Long countPurchaseBaseComment(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount
    );

    /**
     * 采购商管理系统查询所有已发布知识资料的评论（分页）
     * @param page
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     */
    Page<KnowledgeBaseListVo> pagePurchaseBaseComment(
            Page<KnowledgeBaseListVo> page,
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount
    );

    /**
     * 代理商管理系统查询所有已发布知识资料的评论（全部列表）
     * @param queryWrapper
     * @param elsAccount
     */
    List<KnowledgeBaseListVo> listSaleBaseComment(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount
    );

    /**
     * 代理商管理系统查询所有已发布知识资料的评论（分页的数量）
     * @param queryWrapper
     * @param elsAccount
     */
    Long countSaleBaseComment(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount
    );

    /**
     * 代理商管理系统查询所有已发布知识资料的评论（分页）
     * @param page
     * @param queryWrapper
     * @param elsAccount
     */
    Page<KnowledgeBaseListVo> pageSaleBaseComment(
            Page<KnowledgeBaseListVo> page,
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount
    );

    /**
     * 代理商管理系统查询所有知识资料的浏览量（分页的数量）
     * @param queryWrapper
     * @param elsAccount
     */
    long countSaleBaseVisitor(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount
    );

    /**
     * 代理商管理系统查询所有知识资料的浏览量（分页数据）
     * @param page
     * @param queryWrapper
     * @param elsAccount
     * @return
     */
    Page<KnowledgeVisitor> pageSaleBaseVisitor(Page<KnowledgeVisitor> page,
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount
    );

    /**
     * 采购商评论管理列表查询（后台管理系统（管理员））
     * @param queryWrapper
     * @param elsAccount
     * @param elsSubAccount
     * @param subAccount
     */
    List<KnowledgeBaseListVo> listPurchaseBaseCommentAdmin(
            @Param("ew") QueryWrapper<KnowledgeBase> queryWrapper,
            @Param("elsAccount") String elsAccount,
            @Param("elsSubAccount") String elsSubAccount,
            @Param("subAccount") String subAccount
    );

}
