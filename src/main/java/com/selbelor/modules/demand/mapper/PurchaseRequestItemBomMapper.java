/*
 * MyBatis mapper for purchase request item BOM rows, cached through MybatisRedisCache, adding
 * deletion and lookup by main id to the base mapper operations.
 */
package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.demand.entity.PurchaseRequestItemBom;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购申请子物料
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseRequestItemBomMapper extends ElsBaseMapper<PurchaseRequestItemBom> {

	boolean deleteByMainId(String mainId);

	List<PurchaseRequestItemBom> selectByMainId(String mainId);

}
