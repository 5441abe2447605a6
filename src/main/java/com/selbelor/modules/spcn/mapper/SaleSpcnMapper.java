package com.selbelor.modules.spcn.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.spcn.entity.SaleSpcn;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售SPCN
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleSpcnMapper extends ElsBaseMapper<SaleSpcn> {

}
