/*
 * Maps SupplierAccessHead in a cached namespace, with a lookup by id and a custom paged query
 * driven by a QueryWrapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商准入
 */
@CacheNamespace(implementation= MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierAccessHeadMapper extends ElsBaseMapper<SupplierAccessHead> {
    List<SupplierAccessHead> getByRelationId(@Param("id") String id);

    /**
     * The Page argument supplies the current page and size for MyBatis-Plus pagination, and the
     * wrapper is bound as ew, the name MyBatis-Plus custom SQL uses to reach wrapper conditions.
     */
    IPage<SupplierAccessHead> selectCustomPage(Page<SupplierAccessHead> page, @Param("ew") QueryWrapper<SupplierAccessHead> queryWrapper);
}
