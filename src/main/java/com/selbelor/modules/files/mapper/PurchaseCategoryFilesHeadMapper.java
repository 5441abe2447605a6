/*
 * Declares the MyBatis-Plus data access for purchase file categories: a flat query for building
 * the tree, paged and unpaged view queries for listing and export, a lookup of children by code,
 * and deletion by id.
 */
package com.selbelor.modules.files.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.files.entity.PurchaseCategoryFilesHead;
import com.selbelor.modules.files.vo.PurchaseCategoryFilesHeadView;
import com.selbelor.modules.files.vo.TreePurchaseCategoryFilesHeadVO;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Query results for this namespace are cached through MybatisRedisCache, which is named both as
 * the cache implementation and as its eviction.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseCategoryFilesHeadMapper extends ElsBaseMapper<PurchaseCategoryFilesHead> {

    /**
     * Returns the columns the tree needs as flat rows. The filter and ordering come from the
     * wrapper's customSqlSegment, which is inserted into the SQL as text. The service then links
     * the rows into a tree by parent_code.
     */
    @Select("SELECT  id,code ,name, cat_icon,cat_class,order_sort,description,state,parent_code FROM purchase_category_files_head ${ew.customSqlSegment};")
    List<TreePurchaseCategoryFilesHeadVO> selectByElsAccountTree(@Param("ew") Wrapper wrapper);

    IPage<PurchaseCategoryFilesHeadView> pageCategoryList(Page<PurchaseCategoryFilesHeadView> page,@Param("ew") QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper);

    /**
     * The service treats a non-empty result as meaning that the category with this code has child
     * categories.
     */
    List<PurchaseCategoryFilesHead> getChildrenList(@Param("code") String code);

    void deleteById(@Param("id") String id);

    List<PurchaseCategoryFilesHeadView> exportCategoryList(@Param("ew")QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper);

    int exportCategoryCount(@Param("ew")QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper);
}
