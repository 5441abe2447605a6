package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售八大报告
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleEightDisciplinesZeroMapper extends ElsBaseMapper<SaleEightDisciplinesZero> {

}
