package com.selbelor.modules.massProduction.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 量产批准-销售单
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleMassProdHeadMapper extends ElsBaseMapper<SaleMassProdHead> {

}
