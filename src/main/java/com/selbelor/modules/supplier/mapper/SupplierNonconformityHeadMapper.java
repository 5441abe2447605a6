package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierNonconformityHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 供应商不合格信息主表
 */
@CacheNamespace(eviction = MybatisRedisCache.class, implementation = MybatisRedisCache.class)
public interface SupplierNonconformityHeadMapper extends ElsBaseMapper<SupplierNonconformityHead> {

}
