/*
 * MyBatis mapper for purchase material development heads; this namespace's second-level cache is
 * MybatisRedisCache, set as both implementation and eviction class.
 */
package com.selbelor.modules.materialDevelop.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopHead;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMaterialDevelopHeadMapper extends ElsBaseMapper<PurchaseMaterialDevelopHead> {

}
