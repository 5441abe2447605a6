package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售法大大印章信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleFadadaSealMapper extends ElsBaseMapper<SaleFadadaSeal> {

}
