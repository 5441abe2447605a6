/*
 * Mapper for resignation applications that adds nothing to the base mapper. Its MyBatis
 * second-level cache for this namespace is stored and evicted through MybatisRedisCache.
 */
package com.selbelor.modules.resignationApply.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.resignationApply.entity.PurchaseResignationApply;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseResignationApplyMapper extends ElsBaseMapper<PurchaseResignationApply> {

}
