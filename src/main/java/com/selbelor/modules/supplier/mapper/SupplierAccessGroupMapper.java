/*
 * Declares the MyBatis-Plus mapper for supplier access groups, whose statement results go through
 * the Redis-backed MybatisRedisCache namespace. Besides the inherited CRUD statements, it reads
 * tree nodes through a hand-written select and deletes a group by id.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierAccessGroup;
import com.selbelor.modules.supplier.vo.TreeSupplierAccessGroupNode;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierAccessGroupMapper extends ElsBaseMapper<SupplierAccessGroup> {
    /**
     * 根据搜索条件查询所有节点
     */
    @Select("SELECT id AS id,CONCAT( cate_code, '_', cate_name ) AS title,cate_code AS cateCode,up_cate_code AS upCateCode, cate_level_code as cateLevelCode FROM supplier_access_group ${ew.customSqlSegment}")
    List<TreeSupplierAccessGroupNode> selectByElsAccount(@Param(Constants.WRAPPER) Wrapper wrapper);
    /**
     * 根据id 删除分组
     */
    void deleteGroupById(String id);
}
