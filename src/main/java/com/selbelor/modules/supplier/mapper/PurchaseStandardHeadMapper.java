package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购准入审核表头
 */
  @CacheNamespace(implementation= MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseStandardHeadMapper extends ElsBaseMapper<PurchaseStandardHead> {

}
