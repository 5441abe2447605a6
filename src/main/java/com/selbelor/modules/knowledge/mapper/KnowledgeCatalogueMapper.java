/*
 * Declares catalogue-tree queries for the knowledge module on top of ElsBaseMapper. One group
 * lists the direct children of a parent: filtered by account on the sale side, by department code
 * and account on the purchase side, or by account alone for the admin view. The subtree loads take
 * an account and a parent id, and loadAllChild also takes a visitorPermIds string. Every argument
 * is bound by its @Param name, so the statement definitions must use exactly those names.
 */
package com.selbelor.modules.knowledge.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeCatalogue;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 目录管理
 */
public interface KnowledgeCatalogueMapper extends ElsBaseMapper<KnowledgeCatalogue> {

    /**
     * 获取代理运营子目录
     *
     * @param elsAccount
     * @param parentId
     * @return
     */
    List<KnowledgeCatalogue> querySaleChildList(@Param("elsAccount") String elsAccount,
                                                @Param("parentId") String parentId
    );

    /**
     * 获取采购商子目录
     *
     * @param parentId
     * @param deptCode
     * @param elsAccount
     * @return
     */
    List<KnowledgeCatalogue> queryChildListWithPerms(@Param("parentId") String parentId,
                                                     @Param("deptCode") String deptCode,
                                                     @Param("elsAccount") String elsAccount
    );

    /**
     * 获取采购商子目录后台管理系的（管理员）
     *
     * @param parentId
     * @param elsAccount
     * @return
     */
    List<KnowledgeCatalogue> queryChildListWithAdmin(@Param("parentId") String parentId,
                                                     @Param("elsAccount") String elsAccount
    );

    /**
     * 递归取所有子类
     *
     * @param elsAccount
     * @param pid
     * @param visitorPermIds
     * @return
     */
    List<KnowledgeCatalogue> loadAllChild(@Param("elsAccount") String elsAccount,
                                          @Param("pid") String pid,
                                          @Param("visitorPermIds") String visitorPermIds
    );

    /**
     * 递归取所有子类后台管理系的（管理员）
     *
     * @param elsAccount
     * @param pid
     * @return
     */
    List<KnowledgeCatalogue> loadAllChildWithAdmin(@Param("elsAccount") String elsAccount,
                                          @Param("pid") String pid
    );

    /**
     * Unlike loadAllChild and loadAllChildWithAdmin, this takes no parent id, so the query cannot
     * start from a node. Picking out any subtree is left to the caller.
     */
    List<KnowledgeCatalogue> loadAllChildForJavaLogic(@Param("elsAccount") String elsAccount);
}
