package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseBaseMaterialPrice;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购基础材料价格库
 */
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface PurchaseBaseMaterialPriceMapper extends ElsBaseMapper<PurchaseBaseMaterialPrice> {
}
