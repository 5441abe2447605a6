package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationStandardHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @desc   销售价格评审标准
 */
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface SalePriceEvaluationStandardHeadMapper extends ElsBaseMapper<SalePriceEvaluationStandardHead> {

}
