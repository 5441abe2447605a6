package com.selbelor.modules.massProduction.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 量产批准-采购单
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMassProdHeadMapper extends ElsBaseMapper<PurchaseMassProdHead> {

}
